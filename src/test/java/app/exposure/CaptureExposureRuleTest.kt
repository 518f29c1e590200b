/*
 * Builds TotalCaptureResult objects on the plain JVM without running their constructors, puts in a
 * map-backed metadata subclass, and runs CaptureResultMapper over them. Each result is compared
 * whole as a StateHolder of Iso, ShutterSpeed and Aperture.
 */
package app.exposure

import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.impl.CameraMetadataNative
import exposurestate.StateHolder
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * What the capture screen shows from each capture result (CaptureResultMapper): ISO is the sensor
 * sensitivity times the post-RAW boost percentage over 100 (no boost reported counts as 100), the
 * exposure time in nanoseconds becomes a shutter speed cut to whole microseconds, so that sensor
 * jitter still equals the listed speed (8.0003 ms is 1/125), and the lens aperture is kept.
 */
class CaptureExposureRuleTest {

    /**
     * Unsafe instance read reflectively from its static field; its allocateInstance creates
     * objects without calling any constructor.
     */
    private val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe")
        .apply { isAccessible = true }.get(null)

    /**
     * Returns an uninitialised instance of type, with every field at its default value.
     */
    private fun <T> blank(type: Class<T>): T =
        type.cast(unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type))

    /** Camera metadata holding [values]; built without its native store, which the JVM lacks. */
    class Metadata : CameraMetadataNative() {
        var values: Map<CaptureResult.Key<*>, Any> = emptyMap()
        @Suppress("UNCHECKED_CAST")
        override fun <T : Any?> get(key: CaptureResult.Key<T>): T? = values[key] as T?
    }

    private fun result(values: Map<CaptureResult.Key<*>, Any>): TotalCaptureResult {
        val metadata = blank(Metadata::class.java).also { it.values = values }
        return blank(TotalCaptureResult::class.java).also {
            // The fake metadata is written into CaptureResult's private mResults field, which the
            // result's get consults.
            CaptureResult::class.java.getDeclaredField("mResults").apply { isAccessible = true }.set(it, metadata)
        }
    }

    private fun map(values: Map<CaptureResult.Key<*>, Any>) = CaptureResultMapper().invoke(result(values)) as StateHolder

    /** One metadata entry, typed by its key (a bare literal could turn an Int into a Long). */
    private fun <T : Any> entry(key: CaptureResult.Key<T>, value: T): Pair<CaptureResult.Key<*>, Any> = key to value

    @Test
    fun isoCarriesTheBoostAndTheExposureBecomesAListedSpeed() {
        val boosted = map(mapOf(
            entry(CaptureResult.SENSOR_SENSITIVITY, 333),
            entry(CaptureResult.CONTROL_POST_RAW_SENSITIVITY_BOOST, 150),
            entry(CaptureResult.SENSOR_EXPOSURE_TIME, 8_000_300L),
            entry(CaptureResult.LENS_APERTURE, 1.8f),
        ))
        // 333 × 150 / 100 = 499.5, truncated to 499; 8_000_300 ns is 8000 whole µs, which is the
        // listed 1/125.
        assertEquals(StateHolder(Iso(499), ShutterSpeed(125), Aperture(1.8f)), boosted)

        val plain = map(mapOf(entry(CaptureResult.SENSOR_SENSITIVITY, 400), entry(CaptureResult.SENSOR_EXPOSURE_TIME, 20_000_000L)))
        // With no boost key the factor counts as 100, so ISO stays 400; 20 ms is 1/50, and with no
        // aperture key the aperture is 0f.
        assertEquals(StateHolder(Iso(400), ShutterSpeed(50), Aperture(0f)), plain)
    }
}
