package app.request

/**
 * The name LoadSessionCoroutine uses for [imaging.ToneCurve], the first half of a preview-mode pair
 * that CameraOperations.configureSession takes beside the white balance.
 */
typealias CaptureRequest = imaging.ToneCurve
