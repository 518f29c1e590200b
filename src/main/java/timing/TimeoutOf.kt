package timing

import config.ConfigSelector

/** The name CameraCalibrationService uses for a timeout of [seconds] seconds (ConfigSelector.durationOf). */
fun timeoutOf(seconds: Int): Duration = ConfigSelector.durationOf(seconds)
