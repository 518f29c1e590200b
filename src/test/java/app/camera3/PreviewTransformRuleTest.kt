/*
 * Maps the frame corners (0,0) and (1920,1080) through the transform built for a portrait 540 x
 * 960 view and checks where they land. It does this for a camera turned 90 degrees, first plain
 * and then mirrored. Robolectric supplies the camera service.
 */
package app.camera3

import android.content.Context
import android.hardware.camera2.CameraManager
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The frame-to-view transform (ViewTransformer.calculate, as MeteringController and the preview
 * StateCollector use it): the frame is turned by sensor minus view rotation about its centre,
 * moved back to the origin, scaled to fit the view and, for a mirrored camera, flipped about the
 * view centre.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PreviewTransformRuleTest {

    private val manager =
        RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE) as CameraManager
    private val transformer = ViewTransformer(CoordinateSystemHelper(manager))

    /** Frame corners (0,0) and (1920,1080) as the portrait 540 x 960 view shows them. */
    private fun corners(size: CameraSize): FloatArray {
        // mapPoints overwrites the array in place as x,y pairs, so the result reads x0, y0, x1,
        // y1.
        val points = floatArrayOf(0f, 0f, 1920f, 1080f)
        transformer.calculate(ViewSize(540, 960, 0), size).mapPoints(points)
        return points
    }

    /**
     * Turned, the 1920 x 1080 frame is 1080 x 1920, and a scale of 0.5 fits it exactly to 540 x
     * 960. (0,0) moves to (1080,0) and then to (540,0); (1920,1080) moves to (0,1920) and then to
     * (0,960).
     */
    @Test
    fun aQuarterTurnedSensorFrameIsTurnedRecentredAndFittedIntoTheView() {
        // Turned 90 degrees clockwise: the frame's top-left lands top-right, at half scale.
        assertArrayEquals(floatArrayOf(540f, 0f, 0f, 960f), corners(CameraSize(1920, 1080, 90, false)), 0.01f)
    }

    @Test
    fun aMirroredFrameIsFlippedAboutTheViewCentre() {
        // The flip changes only x, about the view's centre at 270: 540 becomes 0 and 0 becomes
        // 540, while y stays as it was.
        assertArrayEquals(floatArrayOf(0f, 0f, 540f, 960f), corners(CameraSize(1920, 1080, 90, true)), 0.01f)
    }
}
