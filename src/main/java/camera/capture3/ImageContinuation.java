/*
 * Keeps the suspended state of PrivateImageConverter.convert so conversion can resume after a
 * suspension. That state covers a Mutex, the camera characteristics, a CaptureResult and the Image
 * in progress.
 */
package camera.capture3;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureResult;
import android.media.Image;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImageContinuation extends ContinuationImpl {
    public Mutex buffer;
    public CameraCharacteristics characteristics;
    public PrivateImageConverter converter;
    public CaptureResult helper;
    public int label;
    public Image metadata;
    public Object result;

    public final PrivateImageConverter owner;

    public ImageContinuation(PrivateImageConverter privateImageConverter, Continuation continuation) {
        super(continuation);
        this.owner = privateImageConverter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the continuation as resumed before re-entering the suspending call
        this.label |= Integer.MIN_VALUE;
        // Re-enters convert with this object so it continues from the stored label and result.
        return this.owner.convert(null, null, null, this);
    }
}
