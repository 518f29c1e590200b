package app.capture;

import app.buffer.PixelBuffer;
import app.imaging.PixelImage;

/**
 * Exposes a byte pixel buffer as an image.
 */
public final class ByteImageAdapter implements PixelImage {
    /**
     * Expects data to be a byte array of at least width times height entries.
     */
    public final PixelBuffer pixelBuffer;

    public ByteImageAdapter(final PixelBuffer pixelBuffer)
    {
        this.pixelBuffer = pixelBuffer;
    }

    @Override
    public final int height()
    {
        return pixelBuffer.height();
    }

    @Override
    public final int pixelAt(final int x, final int y)
    {
        // Throws ClassCastException if the buffer does not hold bytes.
        final byte [] data = (byte[])pixelBuffer.data;
        // Masks with 255 so pixels read unsigned, 0 to 255; rows of width() pixels follow one another.
        return data[width()*y + x]& 255;
    }

    @Override
    public final int width()
    {
        return pixelBuffer.width();
    }
}
