/*
 * Builds MeteringController on a RecordedCameraSession for camera "0", which has a 4000 x 3000
 * active array. One ViewConfigurationProvider and one ViewTransformer are shared with the
 * expected-value computation. The first test starts collecting focusStateCollector before any size
 * exists, pushes a size through surfaceCollector, and compares the first matrix with one computed
 * directly. The second test wires a FocusScroller on its own Job, sends a tap through
 * focusObserver, and waits for a ThumbState.
 */
package app.camera.metering

import android.content.Context
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.view.WindowManager
import app.camera2.RecordedCameraSession
import app.camera3.CoordinateSystemHelper
import app.camera3.ViewConfigurationProvider
import app.camera3.ViewSize
import app.camera3.ViewTransformer
import app.control.FocusScroller
import app.control.ThumbState
import config.ConfigSelector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The metering's view transform follows what the viewfinder publishes: the preview size listener
 * (ViewConfigurationProvider.surfaceCollector) puts the view configuration on the provider's view
 * size flow, and MeteringController maps it to the frame-to-view matrix of the measured view size;
 * before the first size, it waits. A tap, as FocusScroller serves it, goes through the same flow:
 * its focus handler (focusObserver, made from the metering's focus request for the viewfinder's
 * size) queues the tap, the scroller's loop runs it, the metering sends the tapped region to the
 * camera, and once the focus settles the scroller shows the focused state (not animated for a tap
 * that is not the user's).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FocusViewSizeRuleTest {

    /**
     * The scope is cancelled at once, so the session never re-sends on its own and the last
     * recorded request is the metering's.
     */
    private val recorded = RecordedCameraSession(CoroutineScope(Job()).apply { cancel() }, emptyList<Any>())
    private val context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    /**
     * The active array is set once here; the tap test adds focus distance, AF region count and
     * orientation to the same characteristics.
     */
    private val characteristics = manager.getCameraCharacteristics("0").also {
        shadowOf(it).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 4000, 3000))
    }
    private val provider = ViewConfigurationProvider(context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
    private val transformer = ViewTransformer(CoordinateSystemHelper(manager))

    private fun metering() = MeteringController(manager, provider, transformer, recorded.controller, AfStateMapper())

    @Test
    fun thePublishedViewConfigurationGivesTheTransformOfItsViewSize() = runBlocking {
        val metering = metering()

        // The metering listens before the viewfinder has a size (the flow starts empty); then the
        // layout measures a 540 x 960 preview with room for 540 x 1200, display upright.
        val firstMatrix = async(start = CoroutineStart.UNDISPATCHED) { metering.focusStateCollector.first() }
        // Because the collector above started UNDISPATCHED and is already suspended, this size is
        // the first value it sees, which shows that it waited.
        provider.surfaceCollector.invoke(540, 960, 540, 1200)

        val matrix = firstMatrix.await()
        // The 1920 x 1080 preview scaled up into the 4000 x 3000 array is 4000 x 2250.
        val expected = transformer.calculate(ViewSize(540, 960, 0), ConfigSelector.sizeFor(characteristics, 4000, 2250))
        // Compared entry by entry within 0.001 to absorb float rounding between the two
        // computations.
        val actualValues = FloatArray(9).also { matrix.getValues(it) }
        val expectedValues = FloatArray(9).also { expected.getValues(it) }
        assertArrayEquals(expectedValues, actualValues, 0.001f)
    }

    @Test
    fun aTapSendsTheRegionAndShowsTheFocusedState() = runBlocking {
        // A focus distance above 0 and one AF region make the camera accept a tap region.
        shadowOf(characteristics).set(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE, 0.2f)
        shadowOf(characteristics).set(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 1)
        // A back camera mounted a quarter turn from the upright display, as phones have it.
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        // A new Job replaces runBlocking's own, so the scroller's coroutines are not its children
        // and scope.cancel() ends them.
        val scope = CoroutineScope(coroutineContext + Job())
        val scroller = FocusScroller(metering(), scope)
        // Publishes the viewfinder size that the focus handler is built for.
        provider.surfaceCollector.invoke(540, 960, 540, 1200)

        // The first value of focusObserver is the tap handler, cast to a function of the touch
        // rectangle and the flag.
        @Suppress("UNCHECKED_CAST")
        val tap = scroller.focusObserver.first() as (Rect, Boolean) -> Unit
        tap(Rect(200, 400, 300, 500), false)
        // Gives up after five seconds instead of hanging if focus never settles.
        val focused = withTimeout(5_000) { scroller.stateFlow.first { it is ThumbState } } as ThumbState
        assertFalse(focused.enabled)
        // One region in the last request, so the tap reached the camera as a single AF region.
        assertEquals(1, recorded.repeating.last().get(CaptureRequest.CONTROL_AF_REGIONS)!!.size)
        scope.cancel()
    }
}
