package timing

import app.camera.DefaultTimeouts

/**
 * The name CameraCalibrationService's awaitSession uses for [DefaultTimeouts.DEFAULT_TIMEOUT]
 * (15 s), the wait for a camera session; its twin in MultiCameraCalibrator names the same constant
 * `DEFAULT_TIMEOUT`.
 */
fun sessionTimeout(): Duration = DefaultTimeouts.DEFAULT_TIMEOUT
