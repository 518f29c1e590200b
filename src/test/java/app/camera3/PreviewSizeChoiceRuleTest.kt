/*
 * Registers back cameras with chosen PRIVATE output sizes and sensor orientations. It then runs
 * PreviewSizeSelector in mode 0 for a view size and returns the CameraSize it emits. Sizes and
 * orientation are read through the CameraManager by PreviewSizeChooser and CoordinateSystemHelper.
 * The FrameSink is an empty object because only the emitted size is looked at, and each scenario
 * uses its own camera id so its size list stays separate.
 */
package app.camera3

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import android.view.WindowManager
import app.camera.device.FrameSink
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder

/**
 * The preview size rule (PreviewSizeSelector, mode 0, as SwitchingFlow runs it): of the camera's
 * SurfaceTexture sizes up to 1920 x 1080 pixels, turned into view space by the sensor/view
 * rotation, those whose upscale to the view width stays below 2 are kept; the one whose scaled
 * height is nearest the view height wins, preferring those that fit the view, then the one
 * needing the least scaling; the size comes back in sensor space. None within the limit is an error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PreviewSizeChoiceRuleTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

    /**
     * Adds a back camera with the given orientation and PRIVATE output sizes.
     */
    private fun addCamera(id: String, sensorOrientation: Int, vararg sizes: Size) {
        val c = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(c).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(c).set(CameraCharacteristics.SENSOR_ORIENTATION, sensorOrientation)
        val map = StreamConfigurationMapBuilder.newBuilder()
        sizes.forEach { map.addOutputSize(ImageFormat.PRIVATE, it) }
        shadowOf(c).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map.build())
        shadowOf(manager).addCamera(id, c)
    }

    /**
     * Returns null if the selector emits nothing.
     */
    private fun choose(cameraId: String, viewWidth: Int, viewHeight: Int): CameraSize? {
        val dependencies = PreviewDependencies(
            manager,
            ViewConfigurationProvider(context.getSystemService(Context.WINDOW_SERVICE) as WindowManager),
            object : FrameSink {},
            PreviewSizeChooser(CoordinateSystemHelper(manager)),
        )
        var chosen: CameraSize? = null
        // The cast fails the test if mode 0 emits anything other than a CameraSize.
        val downstream = FlowCollector<Any?> { chosen = it as CameraSize }
        val view = ViewSize(viewWidth, viewHeight, 0)
        runBlocking { PreviewSizeSelector(downstream, dependencies, cameraId, 0).emit(ViewConfiguration2(view, view, 0)) }
        return chosen
    }

    @Test
    fun choosesTheNearestFittingHeightWithinTheLimits() {
        // Portrait view on a sensor turned by 90: 1920x1080 is 1080x1920 in the view, scaled to 1920
        // high; 2400x1080 would fill 2400 exactly but has more pixels than 1920 x 1080; 640x480
        // would need an upscale of 2.25.
        addCamera("0", 90, Size(2400, 1080), Size(1920, 1080), Size(1280, 720), Size(640, 480))
        assertEquals(CameraSize(1920, 1080, 90, false), choose("0", 1080, 2400))

        // Landscape view 1080x750 on an unturned sensor: 1920x1080 and 1280x720 both scale to 607
        // high and fit; 640x480 scales to 810, nearer 750 but taller than the view; 320x240
        // would need 3.4. Of the two at 607, 1280x720 needs the least scaling.
        addCamera("1", 0, Size(1920, 1080), Size(1280, 720), Size(640, 480), Size(320, 240))
        assertEquals(CameraSize(1280, 720, 0, false), choose("1", 1080, 750))

        // In a 900 high view all fit and 810 is nearest; in a 500 high view none fits, so the
        // nearest within the upscale limit is taken.
        assertEquals(CameraSize(640, 480, 0, false), choose("1", 1080, 900))
        // Traced at a width of 1080: 1280x720 scales by 0.84 to 607 and 640x480 by 1.69 to 810.
        // 607 beats 810 because it is 107 from 500, against 310. Of the two sizes at 607, 1280x720
        // scales by 0.84, nearer 1 than 1920x1080's 0.56.
        assertEquals(CameraSize(1280, 720, 0, false), choose("1", 1080, 500))
    }

    @Test
    fun failsWhenNoSizeStaysWithinTheUpscaleLimit() {
        // 320x240 would need an upscale of 1080 / 320 = 3.375. 4000x3000 has 12,000,000 pixels
        // against the 2,073,600 of 1920 x 1080. Neither stays within the limits, so nothing can be
        // chosen.
        addCamera("2", 0, Size(320, 240), Size(4000, 3000))
        try {
            choose("2", 1080, 750)
            fail("a preview upscaled more than twice must not be chosen")
        } catch (expected: IllegalArgumentException) {
            // Both the exception type and its message are checked.
            assertEquals("No suitable sizes found", expected.message)
        }
    }
}
