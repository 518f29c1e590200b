package com.renrirel.capture.calibration.repository.source

import app.calibration.CalibrationData
import app.calibration.ReadoutTime
import app.exposure.ShutterSpeeds
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import config.ConfigSelector.durationOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

/**
 * A calibration result stored to the device's cloud record (ReadoutTimeUploader, which writes each
 * camera under "camera-<id>") is read back from that record (the cloud flow's snapshot mapping,
 * FirebaseCalibrationData) as the readout times of the same camera id, so that the per-camera
 * lookups, which ask by camera id, find it after the next start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StoredReadoutTimeRuleTest {

    private fun ms(value: Int) = durationOf(value, 3)

    @Test
    fun storedReadoutTimesComeBackUnderTheirCameraId() {
        val record = FirebaseDatabase.getInstance().getReference("devices").child("StoredReadoutTimeRuleTest")
        val stored = listOf(
            ReadoutTime(ShutterSpeeds.toShutterSpeed(ms(1)), ms(9)),
            ReadoutTime(ShutterSpeeds.toShutterSpeed(ms(20)), ms(14)),
        )
        ReadoutTimeUploader(record).uploadReadoutTimes(mapOf("0" to stored))

        var snapshot: DataSnapshot? = null
        record.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(data: DataSnapshot) { snapshot = data }
            override fun onCancelled(error: DatabaseError) {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("UNCHECKED_CAST")
        val read = runBlocking { (SwitchingFlow(flowOf(snapshot!!), 1) as Flow<CalibrationData>).first() }
        assertEquals(mapOf("0" to stored), read.readoutTimes)
    }
}
