/*
 * Immutable width and height pair with value equality and a readable toString.
 */
package app.animation;

import text.Strings;

public final class Size2 {
    public final int width;
    public final int height;

    @Override
    public final String toString() {
        return Strings.join("Size(width=", this.width, ", height=", this.height, ")");
    }

    public Size2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Equal only to another Size2 with the same width and height; the class is final, so no
     * subclass can change this.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Size2)) {
            return false;
        }
        Size2 size = (Size2) obj;
        if (this.width != size.width) {
            return false;
        }
        return this.height == size.height;
    }

    /**
     * Computed as 31 times width plus height, so width 2 and height 3 hash to 65; equal sizes
     * always hash equally.
     */
    @Override
    public final int hashCode() {
        return Integer.hashCode(this.height) + (Integer.hashCode(this.width) * 31);
    }
}
