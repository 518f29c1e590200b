/*
 * Decode-header listener that downsamples by a whole factor when the image is at least twice the
 * requested size in both dimensions; zero or negative limits leave decoding at full size.
 */
package app.imagecache;

import android.graphics.ImageDecoder;

public final class SampleSizeListener implements ImageDecoder.OnHeaderDecodedListener {

    public final int maxWidth;

    public final int maxHeight;

    @Override
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        int i = this.maxWidth;
        int i2 = this.maxHeight;
        if (i > 0 && i2 > 0) {
            // Integer division per axis, and the smaller ratio wins: a 4000x3000 image with a
            // 1000x1000 limit gives min(4, 3) = 3, while a 1500x900 image gives min(1, 0) = 0 and
            // keeps full size.
            int min = Math.min(imageInfo.getSize().getWidth() / i, imageInfo.getSize().getHeight() / i2);
            if (min > 1) {
                imageDecoder.setTargetSampleSize(min);
            }
        }
    }

    public SampleSizeListener(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }
}
