/*
 * Holds a single vertical bias, with equality and hashing based on that value alone, so two
 * instances with the same bias are interchangeable as map keys.
 */
package app.layout;

import j1.u_2;
import kotlin.jvm.internal.Intrinsics;

public final class VerticalBias {
    public final float bias;

    public VerticalBias(float bias) {
        this.bias = bias;
    }

    @Override
    public final String toString() {
        return u_2.j(a0.h_2.m("Vertical(bias="), this.bias, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerticalBias)) {
            return false;
        }
        // Float.equals makes NaN equal to NaN and treats 0.0 and -0.0 as different, which agrees
        // with the Float.hashCode below.
        return Intrinsics.areEqual(Float.valueOf(this.bias), Float.valueOf(((VerticalBias) obj).bias));
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }
}
