package camera.capture3;

import android.system.ErrnoException;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * Suspended state of ImageSaver.writeBitmapJpeg; the public fields keep locals alive between
 * suspension points.
 */
public final class DescriptorContinuation extends fh.c_2 {
    public FileDescriptor buffer;
    public CaptureMetadata captureMetadata;
    public FileDescriptor helper;
    public int label;
    public ImageSaver owner2;
    public ImageSaver saver;
    public Object result;

    public final ImageSaver owner;

    public DescriptorContinuation(ImageSaver imageSaver, dh.e continuation) {
        super(continuation);
        this.owner = imageSaver;
    }

    @Override
    public final Object i(Object obj) throws ErrnoException, IOException {
        this.result = obj;
        // mark the continuation as resumed before re-entering the suspending call
        this.label |= Integer.MIN_VALUE;
        return this.owner.writeBitmapJpeg(null, null, null, this);
    }
}
