/*
 * Registers three cameras with Robolectric's CameraManager shadow, each with a chosen exposure
 * time range or none, and checks the range ShutterSpeeds.findShutterRange returns for each. The
 * expected ends are converted with ConfigSelector.longToSeconds, so they are compared in the same
 * unit as the returned range.
 */
package app.exposure

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Range
import config.ConfigSelector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics

/**
 * The shutter range a camera is worked over (ShutterSpeeds.findShutterRange, which the readout
 * calibration bisects): the sensor's exposure time range, reported in nanoseconds, with its slow
 * end cut to the slowest listed speed, 1/2 s; a camera that reports no range has none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShutterRangeRuleTest {

    @Test
    fun sensorRangeIsCutAtHalfASecond() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // The range is set only when one is given, so a camera can lack the key entirely.
        fun camera(id: String, range: Range<Long>?) {
            val c = ShadowCameraCharacteristics.newCameraCharacteristics()
            if (range != null) shadowOf(c).set(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE, range)
            shadowOf(manager).addCamera(id, c)
        }
        // 10 µs to 30 s: the 30 s end is past half a second and must come back as 500_000_000 ns.
        camera("long", Range(10_000L, 30_000_000_000L))
        // 62.5 µs to 250 ms lies wholly below half a second, so both ends are kept.
        camera("short", Range(62_500L, 250_000_000L))
        camera("none", null)

        val long = ShutterSpeeds.findShutterRange(manager, "long")!!
        assertEquals(ConfigSelector.longToSeconds(10_000L), long.start)
        assertEquals(ConfigSelector.longToSeconds(500_000_000L), long.endInclusive)
        val short = ShutterSpeeds.findShutterRange(manager, "short")!!
        assertEquals(ConfigSelector.longToSeconds(62_500L), short.start)
        assertEquals(ConfigSelector.longToSeconds(250_000_000L), short.endInclusive)
        assertNull(ShutterSpeeds.findShutterRange(manager, "none"))
    }
}
