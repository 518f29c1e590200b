/*
 * Presents a rectangular window of another pixel grid, with its own size and with coordinates
 * shifted by the window's origin.
 */
package quavatia;

import geometry.Offset;

public final class OffsetPixelGrid implements PixelGrid {
    public final Offset offset;
    public final PixelGrid source;

    public OffsetPixelGrid(Offset offset, PixelGrid source) {
        this.offset = offset;
        this.source = source;
    }

    @Override public final int getWidth() {
        return offset.width;
    }

    @Override public final int getHeight() {
        return offset.height;
    }

    @Override
    public final int getPixel(int x, int y) {
        // With offset x 10 and y 5, pixel (0, 0) reads source pixel (10, 5).
        return source.getPixel(x + offset.x, y + offset.y);
    }
}
