/*
 * Builds a MeteringController over a RecordedCameraSession, which keeps every repeating request
 * the controller submits. Camera "0" gets a 4000 x 3000 active array and a chosen minimum focus
 * distance. Each test seeds the tapped region, calls resetMetering and cancelMetering, advances
 * frames with captureFrame, and reads the last recorded request. Comparing focus distance 0.2 with
 * 0 shows that the fixed-focus case leaves the request untouched.
 */
package app.camera.metering

import android.content.Context
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.MeteringRectangle
import android.view.WindowManager
import app.camera2.RecordedCameraSession
import app.camera3.CoordinateSystemHelper
import app.camera3.ViewConfigurationProvider
import app.camera3.ViewTransformer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * How a tap's focus is let go (MeteringController.resetMetering, when the focus UI resets, and
 * cancelMetering, before the untapped focus wait): reset sends the repeating request without the
 * AF region and idles the AF trigger, cancel sets the cancel trigger; both apply from the next
 * frame on. A fixed-focus lens (minimum focus distance 0) gets neither.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FocusReleaseRuleTest {

    /**
     * This weight-999 region both seeds the request and is the value the fixed-focus test expects
     * to survive.
     */
    private val tapped = arrayOf(MeteringRectangle(Rect(10, 10, 50, 50), 999))

    private fun session(minimumFocusDistance: Float): Pair<RecordedCameraSession, MeteringController> {
        // A stopped scope: the trackers' re-submission on registration is not this rule.
        val recorded = RecordedCameraSession(CoroutineScope(Job()).apply { cancel() }, emptyList<Any>())
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Sets the active array size and minimum focus distance that MeteringController reads for
        // camera "0".
        val characteristics = manager.getCameraCharacteristics("0")
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 4000, 3000))
        shadowOf(characteristics).set(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE, minimumFocusDistance)
        val metering = MeteringController(manager,
            ViewConfigurationProvider(context.getSystemService(Context.WINDOW_SERVICE) as WindowManager),
            ViewTransformer(CoordinateSystemHelper(manager)), recorded.controller, AfStateMapper())
        // The tapped region, as setMeteringPoint leaves it in the repeating request.
        runBlocking { recorded.controller.closeCamera { set(CaptureRequest.CONTROL_AF_REGIONS, tapped) } }
        return recorded to metering
    }

    @Test
    fun resetDropsTheRegionAndIdlesTheTriggerCancelCancelsIt() = runBlocking {
        val (recorded, metering) = session(0.2f)
        metering.resetMetering()
        // Two requests: the seeded one from closeCamera and the one resetMetering sent.
        assertEquals(2, recorded.repeating.size)
        assertNull(recorded.repeating.last().get(CaptureRequest.CONTROL_AF_REGIONS))
        // The trigger is read only after a frame has been captured, the point from which it takes
        // effect.
        recorded.controller.captureFrame()
        assertEquals(CaptureRequest.CONTROL_AF_TRIGGER_IDLE, recorded.repeating.last().get(CaptureRequest.CONTROL_AF_TRIGGER))
        // Cancel follows reset on the same session, so CANCEL must replace the IDLE value just
        // read.
        metering.cancelMetering()
        recorded.controller.captureFrame()
        assertEquals(CaptureRequest.CONTROL_AF_TRIGGER_CANCEL, recorded.repeating.last().get(CaptureRequest.CONTROL_AF_TRIGGER))
    }

    @Test
    fun aFixedFocusLensKeepsRegionAndTrigger() = runBlocking {
        val (fixed, fixedMetering) = session(0f)
        fixedMetering.resetMetering()
        fixedMetering.cancelMetering()
        fixed.controller.captureFrame()
        // The region seeded at setup is still in the last request, so neither call sent a change.
        assertArrayEquals(tapped, fixed.repeating.last().get(CaptureRequest.CONTROL_AF_REGIONS))
        // No trigger key at all, neither IDLE nor CANCEL.
        assertNull(fixed.repeating.last().get(CaptureRequest.CONTROL_AF_TRIGGER))
    }
}
