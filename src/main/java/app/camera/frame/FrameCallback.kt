package app.camera.frame

/** The name CameraFlowHandler's preview branch uses for [app.preview.CaptureStepFunction] (its preview image handler). */
typealias FrameCallback = app.preview.CaptureStepFunction
