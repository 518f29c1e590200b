package flowops

/**
 * The name CaptureMatcher uses for [app.coroutine.ChainedFlow]: kind 4 picks the model capability
 * of each device state and maps it through the selector.
 */
typealias SelectedFlow = app.coroutine.ChainedFlow
