package capture

/**
 * The name ActionHandler's raw-support branch uses for [camera.ImageFormatType], the format
 * families (Raw among them).
 */
typealias CaptureFormat = camera.ImageFormatType
