/*
 * Computes where an item of a packed size sits inside a packed space, using a horizontal and a
 * vertical bias where -1 puts it at the start, 0 in the middle and 1 at the far end of the free
 * room. The horizontal bias is negated for any layout direction other than left-to-right, so the
 * same value mirrors in right-to-left text. Equality and hashing follow both biases.
 */
package app.layout;

import app.capture.p_2;

import j1.u_2;
import kotlin.jvm.internal.Intrinsics;

public final class BiasAlignment implements BuildRequestsContinuation {
    public final float horizontalBias;
    public final float verticalBias;

    public BiasAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    @Override
    public final long align(long size, long space, androidx.compose.ui.unit.LayoutDirection layoutDirection) {
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        // the width is packed in the upper 32 bits
        float centerX = ((int) (space >> 32) - (int) (size >> 32)) / 2.0f;
        float centerY = (e2.h_2.b(space) - e2.h_2.b(size)) / 2.0f;
        // Any direction other than Ltr negates the bias, so a bias of -1 in a right-to-left layout
        // lands at the right edge instead of the left.
        float resolvedHorizontalBias = layoutDirection == androidx.compose.ui.unit.LayoutDirection.Ltr ? this.horizontalBias : -1 * this.horizontalBias;
        float one = 1;
        // Half the free room is scaled by bias plus one: with a space width of 100 and a size
        // width of 40, centerX is 30, so bias -1 gives 0, bias 0 gives 30 and bias 1 gives 60. A
        // size larger than the space makes centerX negative.
        float x = (resolvedHorizontalBias + one) * centerX;
        float y = (one + this.verticalBias) * centerY;
        return p_2.b(qf.j_2.f0(x), qf.j_2.f0(y));
    }

    @Override
    public final String toString() {
        StringBuilder builder = a0.h_2.m("BiasAlignment(horizontalBias=");
        builder.append(this.horizontalBias);
        builder.append(", verticalBias=");
        return u_2.j(builder, this.verticalBias, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BiasAlignment)) {
            return false;
        }
        BiasAlignment biasAlignment = (BiasAlignment) obj;
        // Boxing to Float compares with Float.equals, so two NaN biases count as equal while 0.0
        // and -0.0 do not, which agrees with the Float.hashCode used below.
        if (!Intrinsics.areEqual(Float.valueOf(this.horizontalBias), Float.valueOf(biasAlignment.horizontalBias)) || !Intrinsics.areEqual(Float.valueOf(this.verticalBias), Float.valueOf(biasAlignment.verticalBias))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.verticalBias) + (Float.hashCode(this.horizontalBias) * 31);
    }
}
