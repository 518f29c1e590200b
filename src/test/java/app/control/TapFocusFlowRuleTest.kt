package app.control

import android.content.Context
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.view.WindowManager
import app.camera.metering.AfStateMapper
import app.camera.metering.MeteringController
import app.camera2.RecordedCameraSession
import app.camera3.CoordinateSystemHelper
import app.camera3.ViewConfigurationProvider
import app.camera3.ViewTransformer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A tap on the viewfinder, as FocusScroller serves it: its focus handler (focusObserver, made from
 * the metering's focus request for the viewfinder's size) queues the tap, the scroller's loop runs
 * it, the metering sends the tapped region to the camera, and once the focus settles the scroller
 * shows the focused state (not animated for a tap that is not the user's).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TapFocusFlowRuleTest {

    @Test
    fun aTapSendsTheRegionAndShowsTheFocusedState() = runBlocking {
        val recorded = RecordedCameraSession(CoroutineScope(Job()).apply { cancel() }, emptyList<Any>())
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val characteristics = manager.getCameraCharacteristics("0")
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 4000, 3000))
        shadowOf(characteristics).set(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE, 0.2f)
        shadowOf(characteristics).set(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 1)
        // A back camera mounted a quarter turn from the upright display, as phones have it.
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        val provider = ViewConfigurationProvider(context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        val metering = MeteringController(manager, provider, ViewTransformer(CoordinateSystemHelper(manager)),
            recorded.controller, AfStateMapper())
        val scope = CoroutineScope(coroutineContext + Job())
        val scroller = FocusScroller(metering, scope)
        provider.surfaceCollector.invoke(540, 960, 540, 1200)

        @Suppress("UNCHECKED_CAST")
        val tap = scroller.focusObserver.first() as (Rect, Boolean) -> Unit
        tap(Rect(200, 400, 300, 500), false)
        val focused = withTimeout(5_000) { scroller.stateFlow.first { it is ThumbState } } as ThumbState
        assertFalse(focused.enabled)
        assertEquals(1, recorded.repeating.last().get(CaptureRequest.CONTROL_AF_REGIONS)!!.size)
        scope.cancel()
    }
}
