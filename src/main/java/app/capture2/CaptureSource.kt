package app.capture2

/**
 * The name ExposureController (and CalibrationRunCoroutine, FrameReadingTimeCoroutine) uses for
 * [CaptureBatchTemplate]: the value a [FrameScheduler] hands to its action, which
 * CaptureOperationBase builds as a CaptureRequestBuilder (a CaptureBatchTemplate).
 */
typealias CaptureSource = CaptureBatchTemplate
