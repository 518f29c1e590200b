package request

/**
 * The name ExposureCaptureCoroutine uses for [app.frame.FrameRequest]: the quavatia frame's
 * request.
 */
typealias RequestBuilder = app.frame.FrameRequest
