package com.renrirel.capture.calibration.repository.source

import android.os.Looper
import app.calibration.CalibrationData
import app.calibration.ReadoutTime
import app.exposure.ShutterSpeeds
import com.google.firebase.database.FirebaseDatabase
import config.ConfigSelector.durationOf
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The device's cloud calibration flow (CalibrationFlowHolder.flow) passes each calibration read
 * from the record on to its collector, also one that suspends on each value; its handler
 * (app.bluetooth.DeviceScanContinuation, "Failed to load calibration data") only deals with errors
 * of the record, so a stored calibration is neither dropped nor turned into a failure.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CalibrationFlowHolderRuleTest {

    private fun ms(value: Int) = durationOf(value, 3)

    @Test
    fun storedCalibrationReachesASuspendingCollector() {
        val record = FirebaseDatabase.getInstance().getReference("devices").child("CalibrationFlowHolderRuleTest")
        val stored = listOf(ReadoutTime(ShutterSpeeds.toShutterSpeed(ms(1)), ms(9)))
        ReadoutTimeUploader(record).uploadReadoutTimes(mapOf("0" to stored))

        val read = runBlocking {
            val first = async {
                CalibrationFlowHolder(record).flow.onEach { delay(10) }.first()
            }
            // Lets the collector attach its listener, then delivers the record's value.
            repeat(5) { yield() }
            shadowOf(Looper.getMainLooper()).idle()
            first.await()
        }
        assertEquals(mapOf("0" to stored), (read as CalibrationData).readoutTimes)
    }
}
