package com.renrirel.capture.calibration.repository.source

import android.os.Looper
import app.calibration.CalibrationData
import camera.color.ColorConfiguration
import camera.color2.ItemStateActive
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import matrices.Matrix3
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A camera's colour calibration in the device's cloud record (FirebaseCalibrationData.colors: two
 * configurations, each a temperature with a row-major 3x3 colour and forward matrix) is read by
 * the cloud flow (CalibrationFlowHolder) under the camera's id, as decimal numbers, also where the
 * record holds whole numbers (which the database hands back as Long); the calibration matrix,
 * which the record lacks, is the identity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CloudColorCalibrationRuleTest {

    private val identity = doubleArrayOf(1.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0, 1.0)

    @Test
    fun wholeNumberColourValuesComeBackAsDecimals() {
        val record = FirebaseDatabase.getInstance().getReference("devices").child("CloudColorCalibrationRuleTest")
        record.child("colors").setValue(mapOf("camera-0" to mapOf(
            "configuration1" to mapOf("temperature" to 2850L, "colorMatrix" to listOf(2L, 0L, 0L, 0L, 1L, 0L, 0L, 0L, 1L),
                "forwardMatrix" to listOf(0.5, 0.25, 0.25, 0.0, 1.0, 0.0, 0.0, 0.0, 1.0)),
            "configuration2" to mapOf("temperature" to 6500.5, "colorMatrix" to listOf(1L, 0L, 0L, 0L, 1L, 0L, 0L, 0L, 3L),
                "forwardMatrix" to listOf(1L, 0L, 0L, 0L, 1L, 0L, 0L, 0L, 1L)),
        )))

        val read = runBlocking {
            withTimeout(10_000) {
                val first = async { CalibrationFlowHolder(record).flow.first() }
                repeat(5) { yield() }
                shadowOf(Looper.getMainLooper()).idle()
                first.await()
            }
        }
        val expected = ItemStateActive(
            ColorConfiguration(2850.0, Matrix3(doubleArrayOf(2.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0, 1.0)), Matrix3(identity),
                Matrix3(doubleArrayOf(0.5, 0.25, 0.25, 0.0, 1.0, 0.0, 0.0, 0.0, 1.0))),
            ColorConfiguration(6500.5, Matrix3(doubleArrayOf(1.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0, 3.0)), Matrix3(identity),
                Matrix3(identity)),
        )
        assertEquals(mapOf("0" to expected), (read as CalibrationData).colors)
    }
}
