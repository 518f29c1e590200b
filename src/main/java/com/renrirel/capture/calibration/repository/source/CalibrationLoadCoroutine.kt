/*
 * Reads the calibration for one fixed id through an asset reader, turning any read exception into
 * a logged warning and a null result.
 */
package com.renrirel.capture.calibration.repository.source

import app.calibration.CalibrationData
import com.renrirel.capture.calibration.FeatureCalibration
import app.logging.FeatureLogger
import app.logging.LogLevel

class CalibrationLoadCoroutine(
    private val source: AssetCalibrationReader,
    private val calibrationId: String
) {
    suspend operator fun invoke(): CalibrationData? {
        return try {
            source.loadFromAssets(calibrationId)
        } catch (e: Exception) {
            FeatureLogger.instance.log(
                FeatureCalibration.instance,
                LogLevel.Warning,
                "Failed to read calibration from $calibrationId",
                e
            )
            // Callers see null instead of an exception, so they must handle a missing calibration.
            null
        }
    }
}
