/*
 * A one-property contract; the store extension property reads calibrationDataProvider under a
 * shorter name.
 */
package app.capture.camera

import app.calibration.CalibrationDataProvider

/**
 * Gives the capture session setup the store of this device's calibration, from which it reads
 * the device characteristics of each camera.
 */
interface CalibrationConsumer {
    val calibrationDataProvider: CalibrationDataProvider
}
