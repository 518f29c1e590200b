package app.camera.capture

/**
 * The name CameraFlowHandler's session branch (kind 0) uses for [SurfaceProvider], the only
 * implementation of app.camera2.PreviewTarget: (CameraSize, preview surface, kind). Its twin
 * CameraStreamFactory.findCamera builds `SurfaceProvider(size, previewSurface, 1)` at the same
 * step and passes it to SessionConfiguration2; the kind changes nothing.
 */
typealias PreviewTarget = SurfaceProvider
