/*
 * Immutable value of an x, y position and a size, compared and hashed on all three integers.
 */
package quavatia;

import device.messages.DeviceUtils;

public final class Poi {
    public final int x;

    public final int y;

    public final int size;

    public Poi(int x, int y, int size) {
        this.x = x;
        this.y = y;
        this.size = size;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Poi)) return false;

        Poi that = (Poi) other;

        if (this.x != that.x) return false;
        if (this.y != that.y) return false;
        if (this.size != that.size) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains the fields with multiplier 31, folding y in through DeviceUtils.hashCombineInt
        // and adding size last, so objects that are equal get equal codes.
        int code = Integer.hashCode(x) * 31;
        code = DeviceUtils.hashCombineInt(y, code, 31);
        return Integer.hashCode(size) + code;
    }

    @Override
    public final String toString() {
        return "Poi("
                + "x=" + this.x
                + ", y=" + this.y
                + ", size=" + this.size
                + ")";
    }
}
