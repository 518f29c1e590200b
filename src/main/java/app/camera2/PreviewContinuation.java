package app.camera2;

/**
 * Suspension state for closeCamera, holding the saved argument and intermediate values.
 */
public final class PreviewContinuation extends fh.c_2 {
    public Object L$0;
    public kh.c_2 L$1;
    public ei.h_2 L$2;
    public int label;
    public Object result;
    public final CaptureSessionController this$0;

    public PreviewContinuation(CaptureSessionController captureSessionController, dh.e continuation) {
        super(continuation);
        this.this$0 = captureSessionController;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        // Setting the top bit tells closeCamera to resume at the saved label; the null argument is
        // then ignored.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.closeCamera(null, this);
    }
}
