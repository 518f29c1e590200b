package camera.capture3;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureResult;
import android.media.Image;

import buffers.Buffer;

/**
 * Suspended state of PrivateImageConverter.convert, keeping image, result and characteristics
 * between suspension points.
 */
public final class ImageContinuation extends fh.c_2 {
    public Buffer buffer;
    public CameraCharacteristics characteristics;
    public PrivateImageConverter converter;
    public CaptureResult helper;
    public int label;
    public Image metadata;
    public Object result;

    public final PrivateImageConverter owner;

    public ImageContinuation(PrivateImageConverter privateImageConverter, dh.e continuation) {
        super(continuation);
        this.owner = privateImageConverter;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        // mark the continuation as resumed before re-entering the suspending call
        this.label |= Integer.MIN_VALUE;
        return this.owner.convert(null, null, null, this);
    }
}
