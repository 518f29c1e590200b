/*
 * Keeps the suspended state of ImageSaver.writeBitmapJpeg so the write can resume after a
 * suspension. That state covers two file descriptors, the capture metadata and two further
 * ImageSaver references.
 */
package camera.capture3;

import android.system.ErrnoException;

import java.io.FileDescriptor;
import java.io.IOException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DescriptorContinuation extends ContinuationImpl {
    public FileDescriptor buffer;
    public CaptureMetadata captureMetadata;
    public FileDescriptor helper;
    public int label;
    public ImageSaver owner2;
    public ImageSaver saver;
    public Object result;

    public final ImageSaver owner;

    public DescriptorContinuation(ImageSaver imageSaver, Continuation continuation) {
        super(continuation);
        this.owner = imageSaver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the continuation as resumed before re-entering the suspending call
        this.label |= Integer.MIN_VALUE;
        // Re-enters writeBitmapJpeg with this object, which carries the label and result needed to
        // continue.
        return this.owner.writeBitmapJpeg(null, null, null, this);
    }
}
