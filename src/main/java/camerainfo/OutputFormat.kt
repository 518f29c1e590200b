package camerainfo

/**
 * The name ActionHandler's raw-support branch uses for [app.camera.characteristics.LensKey], one
 * output format group of a camera.
 */
typealias OutputFormat = app.camera.characteristics.LensKey
