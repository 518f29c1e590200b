/*
 * Declares the calibration write calls as suspending functions; CalibrationRepository implements
 * each one by setting a child of this device's cloud record and, for most of them, its in-memory
 * measured state.
 */
package app.calibration

import timing.Duration

/**
 * Stores what each calibration stage finds: device characteristics, camera calibration, the
 * flash sync time, the app version that calibrated and whether the device is compatible.
 */
interface CalibrationDataProvider {

    suspend fun writeDeviceCharacteristics(deviceCharacteristics: Map<String, *>)

    suspend fun writeCalibration(calibration: Map<String, *>)

    suspend fun writeFlashSyncTime(flashSyncTime: Duration)

    suspend fun writeAppVersion()

    suspend fun writeDeviceCompatible(deviceCompatible: Boolean)
}
