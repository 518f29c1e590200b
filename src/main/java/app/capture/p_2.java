/*
 * A static helper with no instances; it forwards an integer x and y to Compose's IntOffset and
 * returns its long value.
 */
package app.capture;

import androidx.compose.ui.unit.IntOffsetKt;

/**
 * Builds a Compose IntOffset in its packed long form (androidx.compose.ui.unit.IntOffset).
 */
public final class p_2 {

    private p_2() {
    }

    /**
     * The packed offset of (x, y).
     */
    public static long b(int x, int y) {
        return IntOffsetKt.IntOffset(x, y);
    }
}
