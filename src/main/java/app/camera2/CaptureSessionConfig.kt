package app.camera2

/** The name CameraFlowHandler's preview branch uses for [SessionConfiguration2]. */
typealias CaptureSessionConfig = SessionConfiguration2
