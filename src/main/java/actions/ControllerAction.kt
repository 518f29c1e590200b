package actions

/**
 * The name ActionHandler's group-row branch uses for [app.layout.CallbackAdapter]; its kind 21 is
 * the flash controller's setActiveGroup.
 */
typealias ControllerAction = app.layout.CallbackAdapter
