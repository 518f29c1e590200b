package session

/** The name ConfigurationCollector uses for [app.camera2.SessionConfiguration2]. */
typealias SessionSetup = app.camera2.SessionConfiguration2
