package units

/** The name CameraFrameCalibrator uses for an exposure duration ([timing.Duration]). */
typealias TimeSpan = timing.Duration
