/*
 * Registers fake cameras on Robolectric's shadow CameraManager, builds a real
 * CalibrationRepository, and checks which ids CameraEligibilityFilter keeps. Each test calls
 * camera() for every id before it constructs the filter, because the filter reads its camera list
 * from the same CameraManager. The repository parts and the filter get scopes whose Job is already
 * cancelled, so coroutines launched in them are cancelled before they start. The second test
 * instead runs the device-compatible write on an unconfined dispatcher and pumps the main looper
 * until that write completes, and only then asks about eligibility.
 */
package camera.calibration

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import app.calibration.CalibrationRepository
import app.camera.characteristics.CameraDescriptor
import auth.FirebaseAuthenticator
import camera.threading.SensorDispatchers
import com.google.firebase.auth.FirebaseAuth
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
 * Which of the phone's cameras calibration may use (CameraEligibilityFilter): a camera needs the
 * off modes of AE, AWB and tonemapping and a realtime sensor timestamp (source 1); a logical
 * multi-camera is left out when any of its physical cameras is listed too; and on a device that
 * calibration found incompatible only cameras with manual sensor control (capability 3) remain.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CameraEligibilityRuleTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The tests register cameras on this manager's shadow and pass the same instance to the
     * filter, so both see one camera list.
     */
    private val cameraManager = context.getSystemService(CameraManager::class.java)

    /**
     * Registers id with AWB and tonemap modes fixed at 0 and 1; each test varies only the AE
     * modes, timestamp source, capabilities and physical ids. The defaults describe a camera that
     * the first test keeps.
     */
    private fun camera(
        id: String,
        aeModes: IntArray = intArrayOf(0, 1),
        timestampSource: Int = 1,
        capabilities: IntArray = intArrayOf(0),
        physicalIds: String? = null,
    ) {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).apply {
            set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, aeModes)
            set(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES, intArrayOf(0, 1))
            set(CameraCharacteristics.TONEMAP_AVAILABLE_TONE_MAP_MODES, intArrayOf(0, 1))
            set(CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE, timestampSource)
            set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, capabilities)
            // Physical ids are stored as bytes separated by NUL, with a trailing NUL: "0,7"
            // becomes '0', NUL, '7', NUL.
            if (physicalIds != null) {
                set(CameraCharacteristics.LOGICAL_MULTI_CAMERA_PHYSICAL_IDS, physicalIds.replace(',', '\u0000').plus('\u0000').toByteArray())
            }
        }
        shadowOf(cameraManager).addCamera(id, characteristics)
    }

    /**
     * The storage holder and local source both yield null, and the default source and
     * authenticator share a cancelled scope. WorkManager is initialised only if no earlier test
     * has done it, so every test can call this.
     */
    private fun calibrationRepository(): CalibrationRepository {
        // A Job cancelled before any use. Anything these collaborators launch in this scope never
        // runs its body.
        val idle = CoroutineScope(Job().apply { cancel() })
        val defaults = DefaultCalibrationSource(PermissionCache(context), cameraManager, idle)
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        return CalibrationRepository(
            CalibrationStorageHolder { null }, CalibrationLocalSource { null }, defaults,
            FirebaseAuthenticator(idle, FirebaseAuth.getInstance()),
            AssetCalibrationReader(Json.Default, SensorDispatchers(), context), BuildConfigProvider(context),
            FirebaseDatabase.getInstance(), context, WorkManager.getInstance(context),
        )
    }

    @Test
    fun keepsCamerasWithOffModesRealtimeTimestampsAndNoListedPhysicalCamera() {
        // Camera 1 lacks AE mode 0, and camera 2 has timestamp source 0. Camera 3 lists physical
        // id 0, which is itself registered. Camera 4's physical ids 8 and 9 are not registered.
        // That leaves exactly 0 and then 4.
        camera("0")
        camera("1", aeModes = intArrayOf(1))
        camera("2", timestampSource = 0)
        camera("3", capabilities = intArrayOf(0, 11), physicalIds = "0,7")
        camera("4", capabilities = intArrayOf(0, 11), physicalIds = "8,9")
        // The filter is built only after all five cameras exist.
        val filter = CameraEligibilityFilter(cameraManager, calibrationRepository(), CoroutineScope(Job().apply { cancel() }))
        // filteredCameras holds descriptors, so each one is cast to CameraDescriptor to read its
        // id.
        assertEquals(listOf("0", "4"), filter.filteredCameras.map { (it as CameraDescriptor).id })
    }

    @Test
    fun anIncompatibleDeviceKeepsOnlyManualSensorCameras() {
        camera("0")
        // Only this camera lists capability 3; camera 0 has capability 0 alone.
        camera("1", capabilities = intArrayOf(0, 1, 3))
        val repository = calibrationRepository()
        val filter = CameraEligibilityFilter(cameraManager, repository, CoroutineScope(Job().apply { cancel() }))
        // Dispatchers.Unconfined starts the write on this thread. The loop then idles the shadow
        // main looper until the job finishes, which runs any main-thread work the write posts.
        // Without the loop, the checks could run before the incompatible flag is in place.
        val write = GlobalScope.launch(Dispatchers.Unconfined) { repository.writeDeviceCompatible(false) }
        while (!write.isCompleted) shadowOf(Looper.getMainLooper()).idle()
        // Once the device is marked incompatible, camera 0 is refused and camera 1 is kept.
        assertFalse(filter.isEligibleCamera("0"))
        assertTrue(filter.isEligibleCamera("1"))
    }
}
