/*
 * Stateless static helpers, each passing straight to one Kotlin standard library function.
 */
package qf;

import java.io.Closeable;

import kotlin.io.CloseableKt;
import kotlin.math.MathKt;

/**
 * Short-named Kotlin helper: hands each call on to the Kotlin standard library.
 */
public final class j_2 {

    private j_2() {
    }

    /**
     * Rounds to the nearest int (kotlin.math.roundToInt).
     */
    public static int f0(float value) {
        // Halves round up, so 2.5f gives 3; NaN throws IllegalArgumentException.
        return MathKt.roundToInt(value);
    }

    /**
     * Closes the resource after a use block, adding a close failure to cause when there is one
     * (kotlin.io.closeFinally).
     */
    public static void B(Closeable resource, Throwable cause) {
        CloseableKt.closeFinally(resource, cause);
    }
}
