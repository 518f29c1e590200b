package captureviews

/**
 * The name ActionHandler's group-row branch uses for [app.actions.ActionRunner]; its kinds 3 and 4
 * are connectDevice.
 */
typealias GroupAction = app.actions.ActionRunner
