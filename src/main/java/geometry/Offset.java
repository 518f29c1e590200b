/*
 * Immutable pixel window whose toString prints in data-class style.
 */
package geometry;

/**
 * A window inside a pixel grid: its top-left pixel (x, y) and its width and height in pixels.
 */
public final class Offset {
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    public Offset(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        // For example, new Offset(1, 2, 3, 4) prints Offset(x=1, y=2, width=3, height=4). equals
        // is not overridden, so windows compare by identity.
        return "Offset(x=" + this.x + ", y=" + this.y + ", width=" + this.width + ", height=" + this.height + ")";
    }
}
