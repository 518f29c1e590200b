/*
 * Builds a real CalibrationRepository under Robolectric over Firebase Realtime Database, then
 * flips this device's record and reads the state that CalibrationStateStore derives from it.
 * createDataWriter gives the device's record reference. After each write to its isDeviceCompatible
 * child the test idles the main looper before asserting, so the change has reached the store. The
 * devices node is cleared at the start and at the end.
 */
package app.calibration

import android.content.Context
import android.hardware.camera2.CameraManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import app.camera.failure.CalibrationStateStore
import app.prefs.MemoryPrefs
import auth.FirebaseAuthenticator
import camera.threading.SensorDispatchers
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.renrirel.capture.calibration.repository.source.AssetCalibrationReader
import com.renrirel.capture.calibration.repository.source.CalibrationLocalSource
import com.renrirel.capture.calibration.repository.source.CalibrationStorageHolder
import config.BuildConfigProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import permission.PermissionCache
import com.renrirel.capture.calibration.repository.source.CalibrationRepository as DefaultCalibrationSource

/**
 * The device compatibility verdict of this device's cloud record (CalibrationRepository, read by
 * CalibrationStateStore): until a verdict is known the device counts as supported (state
 * PreCalibrated, 1); the record's isDeviceCompatible false makes it unsupported (NotCalibrated, 2),
 * and a later true makes it supported again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CloudDeviceCompatibilityRuleTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun theCloudRecordsVerdictDecidesTheStartState() {
        val database = FirebaseDatabase.getInstance()
        // Clears records left by an earlier test, so this device's record starts without a
        // verdict.
        database.getReference("devices").setValue(null)
        val scope = CoroutineScope(Dispatchers.Unconfined + Job())
        // Initialising WorkManager a second time in one process is an error, hence the check.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        val cameraManager = context.getSystemService(CameraManager::class.java)
        // The two lambdas return null, so no stored or local calibration is offered.
        val repository = CalibrationRepository(
            CalibrationStorageHolder { null }, CalibrationLocalSource { null },
            DefaultCalibrationSource(PermissionCache(context), cameraManager, scope),
            FirebaseAuthenticator(scope, FirebaseAuth.getInstance()),
            AssetCalibrationReader(Json.Default, SensorDispatchers(), context), BuildConfigProvider(context),
            database, context, WorkManager.getInstance(context),
        )
        val store = CalibrationStateStore(repository, MemoryPrefs())
        lateinit var record: DatabaseReference
        // createDataWriter suspends. Launching it unconfined starts it at once and lets the loop
        // below pump the looper until it finishes.
        val job = GlobalScope.launch(Dispatchers.Unconfined) { record = repository.createDataWriter() }
        // Idles the main looper repeatedly, because the writer may wait on work posted there.
        while (!job.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        // One more pass runs work posted by the job's last step before the first read of the
        // state.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, store.calibrationState)

        record.child("isDeviceCompatible").setValue(false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, store.calibrationState)

        record.child("isDeviceCompatible").setValue(true)
        shadowOf(Looper.getMainLooper()).idle()
        // A later true brings back 1, so the store follows each change rather than keeping the
        // first verdict.
        assertEquals(1, store.calibrationState)
        database.getReference("devices").setValue(null) // the in-memory cloud outlives one test
    }
}
