/*
 * Turns a bias into an integer offset within a size and mirrors the bias when the layout is not
 * left-to-right; bias -1 gives the start edge, 0 the middle and 1 the far edge. Equality and
 * hashing follow the bias alone.
 */
package app.layout;

import j1.u_2;
import kotlin.jvm.internal.Intrinsics;

public final class HorizontalBias {
    public final float bias;

    public HorizontalBias(float bias) {
        this.bias = bias;
    }

    public final int align(int size, androidx.compose.ui.unit.LayoutDirection layoutDirection) {
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        // Subtracting 0 treats the aligned item as having no size, so the offset is a point within
        // size. For a size of 100 and bias 0.5, half is 50 and the factor 1.5 gives 75, or 25 when
        // the direction is not Ltr.
        float half = ((float) (size - 0)) / 2.0f;
        float factor = 1 + (layoutDirection == androidx.compose.ui.unit.LayoutDirection.Ltr ? this.bias : this.bias * -1);
        return qf.j_2.f0(half * factor);
    }

    @Override
    public final String toString() {
        return u_2.j(a0.h_2.m("Horizontal(bias="), this.bias, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalBias)) {
            return false;
        }
        return Intrinsics.areEqual(Float.valueOf(this.bias), Float.valueOf(((HorizontalBias) obj).bias));
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }
}
