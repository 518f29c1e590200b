package app.layout;

import j1.u_2;

/**
 * This class holds a vertical bias only and, unlike HorizontalBias, has no align method. Equality
 * and hash depend on bias alone.
 */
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
        return xf.b_2.j(this.bias, ((VerticalBias) obj).bias);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.bias);
    }
}
