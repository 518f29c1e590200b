/*
 * Wraps hand-filled PixelBuffers in ByteImageAdapter and reads single pixels back. It uses one
 * wide and one tall frame, so swapped width and height would show.
 */
package app.capture;

import static org.junit.Assert.assertEquals;

import app.buffer.PixelBuffer;
import app.imaging.PixelImage;
import org.junit.Test;

/**
 * The pixel layout rule of a converted 8-bit frame (app.capture.ByteImageAdapter, as
 * ImagePairSaveCoroutine wraps each converted frame before processing): the bytes hold the rows one
 * after the other, so pixel (x, y) is byte y * width + x, read unsigned (0 to 255).
 */
public class ByteImageLayoutRuleTest {

    @Test
    public void pixelsAreReadRowByRowUnsigned() {
        // A 3 x 2 frame: row 0 is 0 1 2, row 1 is 10 11 200.
        PixelImage wide = new ByteImageAdapter(new PixelBuffer(new byte[] {0, 1, 2, 10, 11, (byte) 200}, 3, 2));
        assertEquals(2, wide.pixelAt(2, 0));
        // (0, 1) at width 3 is byte 1 * 3 + 0 = 3, which holds 10.
        assertEquals(10, wide.pixelAt(0, 1));
        // (byte) 200 is stored as -56 and must read back as 200.
        assertEquals(200, wide.pixelAt(2, 1));

        // A 2 x 3 frame: its last pixel is the last byte.
        PixelImage tall = new ByteImageAdapter(new PixelBuffer(new byte[] {0, 1, 10, 11, 20, 21}, 2, 3));
        // (0, 2) at width 2 is byte 2 * 2 + 0 = 4, which holds 20.
        assertEquals(20, tall.pixelAt(0, 2));
        assertEquals(21, tall.pixelAt(1, 2));
    }
}
