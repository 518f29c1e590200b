package app.layout;

import j1.u_2;

public final class HorizontalBias {
    public final float bias;

    public HorizontalBias(float bias) {
        this.bias = bias;
    }

    /**
     * The offset is half the size scaled by 1 + bias, and the bias is negated unless the layout is
     * Ltr. For size 100 and bias 0.5 that gives 75 in Ltr and 25 otherwise, before f0.
     */
    public final int align(int size, e2.i_2 layoutDirection) {
        xf.b_2.z(layoutDirection, "layoutDirection");
        float half = ((float) (size - 0)) / 2.0f;
        float factor = 1 + (layoutDirection == e2.i_2.Ltr ? this.bias : this.bias * -1);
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
        return xf.b_2.j(this.bias, ((HorizontalBias) obj).bias);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }
}
