/*
 * Builds an ExposureCalculator over a CalibrationRepository whose state is set by reflection to
 * three readout times for camera "0". It then checks computeTimings at a calibrated speed, at one
 * slower than every calibrated speed and at one faster than all of them.
 */
package app.capture

import app.calibration.CalibrationData
import app.calibration.CalibrationRepository
import app.calibration.ReadoutTime
import app.exposure.ShutterSpeed
import camera.CameraId
import camera.calibration.ShutterCalibrationSelector
import config.ConfigSelector
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import timing.Duration

/**
 * The flash timing limits of a shutter speed (ExposureCalculator.computeTimings, as the capture
 * asks for them): with the readout time the calibration gives for that speed (the lookup itself
 * is pinned by ReadoutTimeLookupRuleTest) and a scheduler error of 2% of the shutter but at least
 * 0.5 ms, plus 0.5 ms, the HSS window (minimum) is shutter + readout + twice the error, the normal
 * window (default) is shutter - readout - twice the error, never below zero; add gives minus the
 * error and multiply the error + readout + normal window - actual.
 */
class FlashTimingRuleTest {

    /**
     * Builds a Duration of the given milliseconds.
     */
    private fun ms(value: Double): Duration = ConfigSelector.fromDouble(value)

    private fun calculator(): ExposureCalculator {
        // sun.misc.Unsafe's allocateInstance creates the repository without running any
        // constructor.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        // The repository without its Firebase sources: only its merged state is read.
        val repository = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
            .invoke(unsafe, CalibrationRepository::class.java) as CalibrationRepository
        val readouts = listOf(
            ReadoutTime(ShutterSpeed(30), ms(9.0)),
            ReadoutTime(ShutterSpeed(1000), ms(4.0)),
            ReadoutTime(ShutterSpeed(125), ms(5.0)),
        )
        // The readouts are keyed by the camera id "0" that the selector below is built with.
        val data = CalibrationData(emptyMap<Any, Any>(), mapOf("0" to readouts), emptyMap<Any, Any>(), null)
        // combinedState is set by reflection because no constructor ran to fill it.
        CalibrationRepository::class.java.getDeclaredField("combinedState").apply { isAccessible = true }
            .set(repository, MutableStateFlow(data))
        return ExposureCalculator(ShutterCalibrationSelector(CameraId("0"), repository), ShutterLightCalculator())
    }

    @Test
    fun windowsFollowReadoutAndSchedulerError() {
        val calculator = calculator()

        // 1/125: its own readout (5 ms), error 0.5 + 0.5 ms.
        val at125 = calculator.computeTimings(ShutterSpeed(125).duration)
        // 1/125 is 8 ms, and 2% of it is 0.16, so the error is 0.5 + 0.5 = 1. That gives minimum 8
        // + 5 + 2 = 15, default 8 - 5 - 2 = 1, and maximum equal to the 8 ms shutter.
        assertEquals(ms(15.0), at125.minimum)
        assertEquals(ms(8.0), at125.maximum)
        assertEquals(ms(1.0), at125.default)

        // 1/2: slower than every calibrated speed, so 1/30's 9 ms; error 2% of 500 + 0.5 = 10.5 ms.
        val atHalf = calculator.computeTimings(ShutterSpeed(2).duration)
        // 500 + 9 + 2 * 10.5 = 530, and 500 - 9 - 21 = 470.
        assertEquals(ms(530.0), atHalf.minimum)
        assertEquals(ms(470.0), atHalf.default)
        // -10.5 is minus the error.
        assertEquals(ms(-10.5), atHalf.add(ms(3.0)))
        // Error 10.5 + readout 9 + normal window 470 - actual 100 = 389.5.
        assertEquals(ms(389.5), atHalf.multiply(ms(100.0)))

        // 1/8000: 1/1000's 4 ms; the readout outlasts the shutter, so no normal window is left.
        val at8000 = calculator.computeTimings(ShutterSpeed(8000).duration)
        // 1/8000 is 0.125 ms and the error is 0.5 + 0.5 = 1, so the minimum is 0.125 + 4 + 2 =
        // 6.125. The default, 0.125 - 4 - 2, is negative and held at 0.
        assertEquals(ms(6.125), at8000.minimum)
        assertEquals(ms(0.0), at8000.default)
    }
}
