/*
 * Offers three reads: the two dimensions and one int value for each coordinate pair.
 */
package app.imaging;

/**
 * An image read pixel by pixel: its size and the value at column x, row y.
 */
public interface PixelImage {
    int height();

    int pixelAt(int x, int y);

    int width();
}
