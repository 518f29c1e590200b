/*
 * Parses one JSON document with AssetCalibrationReader.parseCalibration inside runBlocking and
 * checks the resulting CalibrationData field by field. Camera 1's readout pairs are compared as
 * one ordered list. The colour entries of cameras 1 and 2 are cast to ItemStateActive, and their
 * temperatures and matrices are compared with a delta of 0.0.
 */
package com.renrirel.capture.calibration.repository.source

import app.calibration.ReadoutTime
import app.exposure.ShutterSpeeds
import camera.color2.ItemStateActive
import config.ConfigSelector.nanoseconds
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The bundled calibration asset's readout times and colours (AssetCalibrationReader through
 * JsonReadoutTime and JsonDngCameraConfiguration): each camera's shutterNs/readoutTimeNs pairs
 * become ReadoutTimes of that shutter speed and readout time, in order; each camera's two colour
 * configurations keep their places (first, second) with their temperature and matrices, and a
 * missing one stays null instead of failing the asset.
 */
class CalibrationAssetReadoutColorRuleTest {

    /**
     * Built the same way as in CalibrationAssetParseRuleTest: the default Json instance, fresh
     * SensorDispatchers and a ContextWrapper with no base context.
     */
    private val reader = AssetCalibrationReader(Json, camera.threading.SensorDispatchers(), android.content.ContextWrapper(null))

    @Test
    fun readoutPairsAndColourConfigurationsKeepTheirRoles() {
        val data = runBlocking {
            // The JSON has no deviceCharacteristics or flashSyncTimeShiftNs section, and this test
            // checks neither.
            reader.parseCalibration(
                """{"readoutTimes": {"1": [{"shutterNs": 1000000, "readoutTimeNs": 9000000},
                                           {"shutterNs": 20000000, "readoutTimeNs": 14000000}]},
                    "colors": {"1": {"configuration1": {"temperature": 2850.0,
                                        "colorMatrix": [1, 2, 3, 4, 5, 6, 7, 8, 9],
                                        "forwardMatrix": [9, 8, 7, 6, 5, 4, 3, 2, 1]},
                                     "configuration2": {"temperature": 6500.0,
                                        "colorMatrix": [1, 0, 0, 0, 1, 0, 0, 0, 1],
                                        "forwardMatrix": [2, 0, 0, 0, 2, 0, 0, 0, 2]}},
                               "2": {"configuration1": {"temperature": 5000.0,
                                        "colorMatrix": [1, 0, 0, 0, 1, 0, 0, 0, 1],
                                        "forwardMatrix": [1, 0, 0, 0, 1, 0, 0, 0, 1]},
                                     "configuration2": null}}}""".byteInputStream(),
            )
        }
        // Map equality compares camera 1's list element by element, in order. So the 1 ms shutter
        // must pair with 9 ms of readout and the 20 ms shutter with 14 ms.
        assertEquals(
            mapOf("1" to listOf(
                ReadoutTime(ShutterSpeeds.toShutterSpeed(nanoseconds(1_000_000)), nanoseconds(9_000_000)),
                ReadoutTime(ShutterSpeeds.toShutterSpeed(nanoseconds(20_000_000)), nanoseconds(14_000_000)),
            )),
            data.readoutTimes,
        )

        // The cast throws ClassCastException if camera 1's entry is not an ItemStateActive.
        val one = data.colors.getValue("1") as ItemStateActive
        assertEquals(2850.0, one.configuration1.temperature, 0.0)
        assertArrayEquals(doubleArrayOf(1.0, 2.0, 3.0, 4.0, 5.0, 6.0, 7.0, 8.0, 9.0), one.configuration1.colorMatrix.values, 0.0)
        // The forward matrix is the colour matrix reversed, so a mix-up of the two matrices fails
        // one of these two checks.
        assertArrayEquals(doubleArrayOf(9.0, 8.0, 7.0, 6.0, 5.0, 4.0, 3.0, 2.0, 1.0), one.configuration1.forwardMatrix.values, 0.0)
        assertEquals(6500.0, one.configuration2.temperature, 0.0)
        // Camera 2's configuration2 is a JSON null, yet the entry is still an ItemStateActive,
        // with configuration1 at 5000.
        val two = data.colors.getValue("2") as ItemStateActive
        assertEquals(5000.0, two.configuration1.temperature, 0.0)
        assertNull(two.configuration2)
    }
}
