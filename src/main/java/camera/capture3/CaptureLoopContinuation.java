package camera.capture3;

/**
 * Suspended state of ImageSaver.saveImage; label records where to resume.
 */
public final class CaptureLoopContinuation extends fh.c_2 {
    public int label;
    public Object result;

    public final ImageSaver owner;

    public CaptureLoopContinuation(ImageSaver imageSaver, dh.e continuation) {
        super(continuation);
        this.owner = imageSaver;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        // mark the continuation as resumed before re-entering the suspending call
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveImage(null, null, null, null, this);
    }
}
