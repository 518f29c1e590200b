package camerastatus

/**
 * The name ActionHandler's usable-cameras branch uses for [app.camera2.NoDurationSupported], a
 * camera that honours no requested frame duration.
 */
typealias ClosedState = app.camera2.NoDurationSupported
