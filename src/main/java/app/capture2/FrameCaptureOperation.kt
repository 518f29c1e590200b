package app.capture2

/**
 * The name under which the ZSL capture steps (ExposureSequence, CaptureFlowContinuation,
 * ZslFrameSource) know the capture session controller.
 */
typealias FrameCaptureOperation = CaptureSessionController
