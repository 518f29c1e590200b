/*
 * Wraps a row-major luminance byte array as a PixelGrid, checking its size once and then reading
 * pixels by index.
 */
package imaging;

import quavatia.PixelGrid;

/**
 * An 8-bit intensity (luminance) image, one byte a pixel, rows stored one after the other.
 */
public final class IntensityImage implements PixelGrid {
    public final byte[] data;
    public final int width;
    public final int height;

    public IntensityImage(byte[] data, int width, int height) {
        // For example, a 4x3 image needs at least 12 bytes; any bytes past width times height are
        // accepted and never read.
        if (data.length < width * height) {
            throw new IllegalArgumentException("Intensity data holds " + data.length + " bytes, " + width + "x" + height + " needed");
        }
        this.data = data;
        this.width = width;
        this.height = height;
    }

    /**
     * @return the intensity at column x, row y, from 0 to 255.
     */
    @Override
    public final int getPixel(int x, int y) {
        // The mask maps a signed byte to 0–255, so byte -1 reads as 255. Pixel (2, 1) of a width-4
        // image is data[6].
        return data[y * width + x] & 0xFF;
    }

    @Override
    public final int getWidth() {
        return width;
    }

    @Override
    public final int getHeight() {
        return height;
    }
}
