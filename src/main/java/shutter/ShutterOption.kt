package shutter

/** The name ActionHandler's shutter-range branch uses for [app.exposure.ShutterSpeed]. */
typealias ShutterOption = app.exposure.ShutterSpeed
