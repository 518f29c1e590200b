package settings

/**
 * The name SensorSampler uses for [app.frame.FrameRequest], the ISO and shutter speed bucket of a
 * frame request handed to the FrameScheduler.
 */
typealias CaptureSettings = app.frame.FrameRequest
