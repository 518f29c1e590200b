package frames

/**
 * The name BrightRowCoroutine uses for [common.ValueGrid], the frame whose rows AverageReducer
 * averages (it reads the grid's rowCount() the same way).
 */
typealias FrameSource = common.ValueGrid
