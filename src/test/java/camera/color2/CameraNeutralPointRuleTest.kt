/*
 * Feeds WhitePointExtractor capture results built without constructors, whose metadata answers
 * only SENSOR_NEUTRAL_COLOR_POINT. It checks a good neutral, then missing, short and
 * zero-containing ones. neutralOf() turns an empty argument list into a missing key, not an empty
 * array.
 */
package camera.color2

import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.impl.CameraMetadataNative
import android.util.Rational
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Test
import vectors.Vector3

/**
 * The camera neutral that the white balance estimate reads from a capture result
 * (WhitePointExtractor): SENSOR_NEUTRAL_COLOR_POINT as three doubles; none when the result has no
 * neutral, not three values, or a component with a zero numerator or denominator.
 */
class CameraNeutralPointRuleTest {

    /** Capture metadata holding only the neutral point (built without the native metadata store). */
    class Metadata : CameraMetadataNative() {
        /**
         * Null stands for the key being absent from the result.
         */
        @JvmField var neutral: Array<Rational>? = null
        @Suppress("UNCHECKED_CAST")
        override fun <T> get(key: CaptureResult.Key<T>): T? = if (key == CaptureResult.SENSOR_NEUTRAL_COLOR_POINT) neutral as T? else null
    }

    /**
     * Allocates both objects without constructors and points the result's mResults at the
     * metadata, so the extractor's reads reach neutral.
     */
    private fun neutralOf(vararg point: Rational): Vector3? {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val allocate = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
        val metadata = (allocate.invoke(unsafe, Metadata::class.java) as Metadata).apply {
            neutral = if (point.isEmpty()) null else arrayOf(*point)
        }
        val result = allocate.invoke(unsafe, TotalCaptureResult::class.java) as TotalCaptureResult
        CaptureResult::class.java.getDeclaredField("mResults").apply { isAccessible = true }.set(result, metadata)
        return WhitePointExtractor().invoke(result) as Vector3?
    }

    @Test
    fun readsThreeNonZeroComponentsElseNone() {
        // 1/2, 1/1 and 3/4 give exactly 0.5, 1.0 and 0.75.
        assertArrayEquals(doubleArrayOf(0.5, 1.0, 0.75), neutralOf(Rational(1, 2), Rational(1, 1), Rational(3, 4))!!.values, 0.0)
        assertNull(neutralOf())
        assertNull(neutralOf(Rational(1, 2), Rational(1, 1)))
        // A zero numerator (0/1) or a zero denominator (1/0) in any component yields no neutral.
        assertNull(neutralOf(Rational(1, 2), Rational(0, 1), Rational(3, 4)))
        assertNull(neutralOf(Rational(1, 2), Rational(1, 1), Rational(1, 0)))
    }
}
