package model

/**
 * The name ActionHandler's exposure-fraction branch uses for [app.coroutine2.FStop], the exposure
 * compensation whose place in the EV range it computes.
 */
typealias ExposureReading = app.coroutine2.FStop
