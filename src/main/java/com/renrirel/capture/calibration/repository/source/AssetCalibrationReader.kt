/*
 * Turns calibration JSON into CalibrationData: loadFromAssets opens a named asset and passes its
 * stream to parseCalibration, which decodes it on the default dispatcher and then converts each
 * section to its domain type.
 */
package com.renrirel.capture.calibration.repository.source

import android.content.Context
import app.calibration.CalibrationData
import camera.threading.SensorDispatchers
import kotlinx.coroutines.withContext
import config.ConfigSelector
import kotlinx.serialization.json.Json as SerializerBuilder
import java.io.InputStream

class AssetCalibrationReader(
    private val serializerBuilder: SerializerBuilder,
    private val appDispatchers: SensorDispatchers,
    private val context: Context
) {
    /**
     * use closes the asset stream once parsing finishes, including when parsing throws.
     */
    suspend fun loadFromAssets(fileName: String): CalibrationData =
        context.assets.open(fileName).use { inputStream ->
            parseCalibration(
                inputStream
            )
        }

    suspend fun parseCalibration(inputStream: InputStream): CalibrationData {
        val calibrationData = withContext(appDispatchers.defaultDispatcher) {
            readJsonCalibration(inputStream, serializerBuilder)
        }

        // Absent color, readout or characteristics maps become empty maps, and an absent flash
        // shift stays null, so missing sections do not fail the load.
        return CalibrationData(
            calibrationData.colors.orEmpty().mapValues {
                it.value.toCameraColorConfiguration()
            },
            calibrationData.readoutTimes.orEmpty().mapValues { it.value.map { it.toReadoutTime() } },
            calibrationData.deviceCharacteristics.orEmpty().mapValues { it.value.toDeviceCharacteristics() },
            calibrationData.flashSyncTimeShiftNs?.let { ConfigSelector.durationOf(it, 1) }
        )
    }
}
