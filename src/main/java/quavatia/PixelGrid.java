/*
 * Adds reading of one pixel value at x, y to a grid's size.
 */
package quavatia;

public interface PixelGrid extends GridSize {
    int getPixel(int x, int y);
}
