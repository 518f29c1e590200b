/*
 * Exposes a flat byte array as a two-dimensional grid of unsigned pixel values, locating each
 * pixel by separate row and column strides.
 */
package quavatia;

public final class ArrayPixelGrid implements PixelGrid {
    public final byte[] pixels;
    public final int yStride;
    public final int xStride;
    public final int height;
    public final int width;

    public ArrayPixelGrid(
            byte[] pixels, int yStride, int xStride, int height, int width
    ) {
        this.pixels = pixels;
        this.yStride = yStride;
        this.xStride = xStride;
        this.height = height;
        this.width = width;
    }

    @Override
    public final int getPixel(int x, int y) {
        // With yStride 640 and xStride 1, pixel (3, 2) sits at 2 × 640 + 3 = 1283; width and
        // height are not consulted, so only the array bounds limit the offset.
        int offset = y * yStride + x * xStride;
        // The mask turns a stored byte such as -1 into 255, keeping results in 0 to 255.
        return pixels[offset] & 0xFF;
    }

    @Override public final int getWidth() {
        return width;
    }

    @Override public final int getHeight() {
        return height;
    }
}
