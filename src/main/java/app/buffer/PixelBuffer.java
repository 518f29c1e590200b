/*
 * Holds converted pixels and the image size. Pixel (x, y) sits at entry y * width + x, so a 4×3
 * image keeps pixel (1, 2) at entry 9 of 12. Readers must cast data to the array type the
 * conversion produced.
 */
package app.buffer;

/**
 * Pixels of a converted image: the raw pixel array (one entry a pixel, rows one after the other)
 * and the image's width and height.
 */
public final class PixelBuffer {
    /**
     * The pixel array; its element type depends on the conversion (a byte array for 8-bit pixels).
     */
    public final Object data;
    private final int width;
    private final int height;

    public PixelBuffer(final Object data, final int width, final int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }

    public final int width() {
        return width;
    }

    public final int height() {
        return height;
    }
}
