package session

/** The name the camera session coroutines (CameraCoroutine, ConfigurationCollector) use for [app.camera2.PreviewTarget]. */
typealias SessionConfig = app.camera2.PreviewTarget
