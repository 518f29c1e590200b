package config

/** The name ConfigurationCollector uses for [app.camera.characteristics.LensKey], a supported stream format. */
typealias StreamConfiguration = app.camera.characteristics.LensKey
