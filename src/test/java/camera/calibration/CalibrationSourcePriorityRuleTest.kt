/*
 * Builds a full CalibrationRepository on Robolectric with one shadow camera, Firebase's in-memory
 * database and WorkManager. It then reads values through CalibrationValueSource and
 * ShutterCalibrationSelector as the sources change. Suspending repository calls go through run,
 * which keeps idling the main looper until they complete. The first test steps through the
 * defaults, a cloud write and a local calibration, in that order. The second writes device
 * characteristics and reads them back from a cloud snapshot through SwitchingFlow.
 */
package camera.calibration

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import app.calibration.CalibrationRepository
import app.calibration.CalibrationData
import app.calibration.ReadoutTime
import app.camera2.AnyDurationSupported
import app.camera2.DeviceCharacteristics
import app.camera2.SpecificDurationsSupported
import app.exposure.ShutterSpeeds
import auth.FirebaseAuthenticator
import camera.CameraId
import camera.threading.SensorDispatchers
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.renrirel.capture.calibration.repository.source.AssetCalibrationReader
import com.renrirel.capture.calibration.repository.source.CalibrationLocalSource
import com.renrirel.capture.calibration.repository.source.CalibrationStorageHolder
import com.renrirel.capture.calibration.repository.source.SwitchingFlow
import config.BuildConfigProvider
import config.ConfigSelector.durationOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics
import permission.PermissionCache
import com.renrirel.capture.calibration.repository.source.CalibrationRepository as DefaultCalibrationSource

/**
 * Which calibration the camera uses (the flash sync time of CalibrationValueSource and the readout
 * times of ShutterCalibrationSelector, over the merged calibration state): before any calibration
 * each camera has the defaults (readout 16 ms, flash sync 0); a model without a calibration asset
 * (its read fails) leaves the other sources in force; the device's cloud record beats the
 * defaults; a calibration run on this device is stored and from then on beats both, even when the
 * cloud record changes after it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CalibrationSourcePriorityRuleTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val cameraManager = context.getSystemService(CameraManager::class.java)
    private val database = FirebaseDatabase.getInstance()

    /**
     * The test reads 5_000_000 ns back as ms(5), so ms(n) stands for n milliseconds.
     */
    private fun ms(value: Int) = durationOf(value, 3)

    private fun repository(): CalibrationRepository {
        database.getReference("devices").setValue(null) // the in-memory cloud outlives one test
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(0))
        // Registers camera "0" with the CameraManager shadow, the id both tests use for readout
        // times and characteristics.
        shadowOf(cameraManager).addCamera("0", characteristics)
        // Unconfined runs the sources' coroutines at once on the calling thread. The fresh Job is
        // never cancelled here, so they keep running through the whole test.
        val scope = CoroutineScope(Dispatchers.Unconfined + Job())
        // WorkManager.initialize throws if called a second time, so the check lets each test build
        // its own repository.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        return CalibrationRepository(
            CalibrationStorageHolder { null }, CalibrationLocalSource { null },
            DefaultCalibrationSource(PermissionCache(context), cameraManager, scope),
            FirebaseAuthenticator(scope, FirebaseAuth.getInstance()),
            AssetCalibrationReader(Json.Default, SensorDispatchers(), context), BuildConfigProvider(context),
            database, context, WorkManager.getInstance(context),
        )
    }

    private fun run(block: suspend () -> Unit) {
        // Unconfined starts block at once on the test thread. Whenever block suspends on a result
        // delivered through the main looper, idling the looper lets it go on, and the loop repeats
        // until the job completes.
        val job = GlobalScope.launch(Dispatchers.Unconfined) { block() }
        while (!job.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        // One more idle lets listeners fired by the block's last writes run before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun defaultsThenCloudRecordThenThisDevicesCalibration() {
        val repository = repository()
        val flashSync = CalibrationValueSource(repository)
        val readout = ShutterCalibrationSelector(CameraId("0"), repository)
        val shutter = ShutterSpeeds.toShutterSpeed(ms(1))
        // Idling lets both sources pick up the initial merged state before the defaults are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ms(0), flashSync.calibrationValue)
        assertEquals(ms(16), readout.selectCalibration(shutter))

        lateinit var record: com.google.firebase.database.DatabaseReference
        // createDataWriter suspends, so it runs inside run; the reference it returns is where the
        // cloud value is then written.
        run { record = repository.createDataWriter() }
        // 5_000_000 ns is 5 ms. With no local calibration yet, this cloud value replaces the
        // default 0.
        record.child("flashSyncTimeShiftNs").setValue(5_000_000L)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ms(5), flashSync.calibrationValue)

        run {
            // Stores a flash sync of 3 ms and, for camera "0", one readout of 9 ms at a 2 ms
            // shutter.
            repository.writeFlashSyncTime(ms(3))
            repository.writeCalibration(mapOf("0" to listOf(ReadoutTime(ShutterSpeeds.toShutterSpeed(ms(2)), ms(9)))))
        }
        // A later cloud change to 7 ms must not override the stored local flash sync.
        record.child("flashSyncTimeShiftNs").setValue(7_000_000L)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ms(3), flashSync.calibrationValue)
        // The only stored readout point is at a 2 ms shutter, yet the 1 ms query also gets its 9
        // ms where the default had been 16 ms.
        assertEquals(ms(9), readout.selectCalibration(shutter))
    }

    /** Measured device characteristics stored to the cloud record read back as the same values. */
    @Test
    fun storedDeviceCharacteristicsComeBackUnderTheirCameraId() {
        val repository = repository()
        // Two cameras, one for each DeviceCharacteristics variant (AnyDurationSupported and
        // SpecificDurationsSupported), so both forms must survive the write and the read back.
        val stored = mapOf(
            "0" to DeviceCharacteristics(30, true, AnyDurationSupported(ms(2), 1)),
            "1" to DeviceCharacteristics(24, false, SpecificDurationsSupported(listOf(ms(33), ms(41)), ms(3), 0)),
        )
        lateinit var record: com.google.firebase.database.DatabaseReference
        run {
            // The characteristics are written first, then the record reference is taken in the
            // same run.
            repository.writeDeviceCharacteristics(stored)
            record = repository.createDataWriter()
        }
        var snapshot: DataSnapshot? = null
        // The listener keeps the record's latest snapshot, and the idle that follows delivers the
        // in-memory database's event.
        record.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(data: DataSnapshot) { snapshot = data }
            override fun onCancelled(error: DatabaseError) {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("UNCHECKED_CAST")
        val read = runBlocking { (SwitchingFlow(flowOf(snapshot!!), 1) as Flow<CalibrationData>).first() }
        assertEquals(stored, read.deviceCharacteristics)
    }
}
