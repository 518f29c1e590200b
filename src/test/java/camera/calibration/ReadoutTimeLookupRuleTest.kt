/*
 * Builds a ShutterCalibrationSelector over a CalibrationRepository and asks it for readout times
 * at given shutter speeds. selector() creates the repository without running its constructor and
 * sets only its combinedState flow, so the selector must read nothing else from it. readout()
 * pairs a shutter speed and a readout time, both made with ms(), so expected and returned
 * durations compare equal.
 */
package camera.calibration

import app.calibration.CalibrationData
import app.calibration.CalibrationRepository
import app.calibration.ReadoutTime
import app.exposure.ShutterSpeeds
import camera.CameraId
import config.ConfigSelector.durationOf
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * The per-camera readout time lookup (ShutterCalibrationSelector): of the current calibration's
 * readout times for this camera, sorted by shutter speed, the first whose shutter speed is at least
 * the requested one gives the readout time; a longer shutter than any takes the longest one's; a
 * camera with no readout times is an error, not a silent default.
 */
class ReadoutTimeLookupRuleTest {

    /**
     * ms(n) is durationOf(n, 3). Every shutter speed and readout time in this file goes through
     * it.
     */
    private fun ms(value: Int) = durationOf(value, 3)

    private fun selector(camera: String, readoutTimes: Map<String, List<ReadoutTime>>): ShutterCalibrationSelector {
        // The repository is built without its sources; only its merged state is read.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        // allocateInstance creates the object without calling any constructor, so every field is
        // null or zero until it is set below.
        val repository = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, CalibrationRepository::class.java)
        // getField finds public fields only. The readout map is CalibrationData's second argument,
        // and the other maps are empty.
        CalibrationRepository::class.java.getField("combinedState").apply { isAccessible = true }
            .set(repository, MutableStateFlow(CalibrationData(emptyMap<Any, Any>(), readoutTimes, emptyMap<Any, Any>(), null)))
        return ShutterCalibrationSelector(CameraId(camera), repository as CalibrationRepository)
    }

    private fun readout(shutterMs: Int, readoutMs: Int) = ReadoutTime(ShutterSpeeds.toShutterSpeed(ms(shutterMs)), ms(readoutMs))

    @Test
    fun picksTheShortestShutterNotBelowTheRequestElseTheLongest() {
        // Stored out of order, and another camera's times must not be used.
        val lookup = selector("1", mapOf(
            "0" to listOf(readout(1, 99)),
            "1" to listOf(readout(20, 12), readout(1, 10), readout(5, 11)),
        ))
        // Sorted by shutter, camera 1 holds 1→10, 5→11 and 20→12. A request of 1 matches exactly.
        // A request of 2 takes the first shutter not below it, which is 5, giving 11. 20 matches
        // exactly, giving 12. 500 is beyond every shutter and takes the longest, 12. Camera 0's 99
        // is never returned.
        assertEquals(ms(10), lookup.selectCalibration(ShutterSpeeds.toShutterSpeed(ms(1))))
        assertEquals(ms(11), lookup.selectCalibration(ShutterSpeeds.toShutterSpeed(ms(2))))
        assertEquals(ms(12), lookup.selectCalibration(ShutterSpeeds.toShutterSpeed(ms(20))))
        assertEquals(ms(12), lookup.selectCalibration(ShutterSpeeds.toShutterSpeed(ms(500))))
    }

    @Test
    fun aCameraWithoutReadoutTimesIsAnError() {
        // Only camera 0 has readout times, so the lookup for camera 2 finds no list.
        val lookup = selector("2", mapOf("0" to listOf(readout(1, 10))))
        assertThrows(NoSuchElementException::class.java) { lookup.selectCalibration(ShutterSpeeds.toShutterSpeed(ms(1))) }
    }
}
