package com.renrirel.capture.calibration.repository.source

import app.calibration.CalibrationData
import app.camera2.AnyDurationSupported
import app.camera2.DeviceCharacteristics
import app.camera2.NoDurationSupported
import app.camera2.SpecificDurationsSupported
import camera.threading.SensorDispatchers
import config.ConfigSelector.nanoseconds
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException

/**
 * The bundled calibration asset rule: each camera's frame duration support type becomes its
 * support only when the fields it needs are present (else no support), flashSyncTimeShiftNs
 * becomes the flash sync time in nanoseconds, missing sections become empty maps and a null sync
 * time, and unreadable JSON is an IOException.
 */
class CalibrationAssetParseRuleTest {

    private val reader = AssetCalibrationReader(Json, SensorDispatchers(), android.content.ContextWrapper(null))

    private fun parse(json: String): CalibrationData = runBlocking { reader.parseCalibration(json.byteInputStream()) }

    @Test
    fun mapsSupportTypesSyncShiftAndMissingSections() {
        val data = parse(
            """{"deviceCharacteristics": {
                 "0": {"frameRate": 30, "hasStableFrameRate": true, "frameDurationSupport": {"type": "SpecificDurations",
                       "frameTimestampDelayNs": 5000, "supportedFrameDurationsNs": [33333333, 16666666], "framesToSkip": 2}},
                 "1": {"frameRate": 60, "hasStableFrameRate": false, "frameDurationSupport": {"type": "FixedDuration",
                       "frameTimestampDelayNs": 5000}},
                 "2": {"frameRate": 24, "hasStableFrameRate": true, "frameDurationSupport": {"type": "AnyDuration",
                       "frameTimestampDelayNs": 7000}}},
               "flashSyncTimeShiftNs": 1500000}""",
        )
        val cameras = data.deviceCharacteristics as Map<String, DeviceCharacteristics>
        val specific = cameras.getValue("0").frameDurationSupport as SpecificDurationsSupported
        assertEquals(listOf(nanoseconds(33333333), nanoseconds(16666666)), specific.supportedFrameDurations)
        assertEquals(nanoseconds(5000), specific.frameTimestampDelay)
        assertEquals(2, specific.framesToSkip)
        // FixedDuration without frameOverheadNs gives no support, but the camera keeps its rate.
        assertSame(NoDurationSupported.instance, cameras.getValue("1").frameDurationSupport)
        assertEquals(60, cameras.getValue("1").frameRate)
        assertEquals(nanoseconds(7000), (cameras.getValue("2").frameDurationSupport as AnyDurationSupported).frameTimestampDelay)
        assertEquals(nanoseconds(1500000), data.flashSyncTime)
        assertTrue(data.colors.isEmpty() && data.readoutTimes.isEmpty())

        val empty = parse("{}")
        assertTrue(empty.colors.isEmpty() && empty.readoutTimes.isEmpty() && empty.deviceCharacteristics.isEmpty())
        assertNull(empty.flashSyncTime)

        assertThrows(IOException::class.java) { parse("""{"flashSyncTimeShiftNs": """) }
    }
}
