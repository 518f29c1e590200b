/*
 * Registers a back camera whose only PRIVATE output is 1920x1080, sends a matching CameraSize
 * through PreviewSizeSelector in mode 1, and collects what it emits. The selector builds the
 * session from PreviewDependencies, whose frame source here is an ImageSourceAdapter over the same
 * SessionFactories pair the app graph builds. The test passes if the emitted value is a
 * CameraDeviceWrapper whose outputConfig equals the size sent in.
 */
package app.camera3

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import android.view.WindowManager
import app.camera.device.CameraDeviceWrapper
import app.camera.device.ImageSourceAdapter
import camera.SessionFactories
import dagger.internal.DoubleCheck
import javax.inject.Provider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder

/**
 * The preview session rule (PreviewSizeSelector, mode 1, as SwitchingFlow runs it): a chosen
 * CameraSize becomes a preview session built from the capture factory pair that the app graph
 * wires (AppComponent: the camera manager and supportedStateProvider = Constants.supportedState),
 * whose second member the first commit reads as the session's image reader provider.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PreviewSessionResourcesRuleTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    @Test
    fun aChosenSizeBecomesAPreviewSessionOfThatSize() {
        val c = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(c).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(c).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        // The single output size offered, which is also the one the CameraSize below names.
        shadowOf(c).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
            StreamConfigurationMapBuilder.newBuilder().addOutputSize(ImageFormat.PRIVATE, Size(1920, 1080)).build())
        shadowOf(manager).addCamera("0", c)

        // As AppComponent wires the capture factory pair.
        val pair = SessionFactories(Provider { manager }, DoubleCheck.provider(constants.Constants.supportedState))
        val dependencies = PreviewDependencies(
            manager,
            ViewConfigurationProvider(context.getSystemService(Context.WINDOW_SERVICE) as WindowManager),
            ImageSourceAdapter(pair),
            PreviewSizeChooser(CoordinateSystemHelper(manager)),
        )
        // Typed Any? so the failure message can show whatever came out, including null.
        var session: Any? = null
        val downstream = FlowCollector<Any?> { session = it }
        val size = CameraSize(1920, 1080, 90, false)
        // emit suspends, hence runBlocking. Mode 1 takes a CameraSize, while mode 0 in the size
        // test takes a ViewConfiguration2.
        runBlocking { PreviewSizeSelector(downstream, dependencies, "0", 1).emit(size) }
        assertTrue("no preview session: $session", session is CameraDeviceWrapper)
        // Compared with equals, so the session must carry a size equal to the one sent in.
        assertEquals(size, (session as CameraDeviceWrapper).outputConfig)
    }
}
