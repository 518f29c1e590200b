package app.camera2

/** The name CameraFlowHandler's preview branch uses for [ImageListener]. */
typealias HandlerImageListener = ImageListener
