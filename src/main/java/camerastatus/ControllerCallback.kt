package camerastatus

/**
 * The name ActionHandler's group-row branch uses for [app.camera2.DispatchFunction]; its kind 6
 * posts a flash group's on or off state.
 */
typealias ControllerCallback = app.camera2.DispatchFunction
