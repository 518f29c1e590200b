package app.capture.controls2;

public final class SessionStepContinuation extends fh.c_2 {
    public final CaptureStepContinuation step;

    public SessionStepContinuation(CaptureStepContinuation captureStepContinuation, dh.e continuation) {
        super(continuation);
        this.step = captureStepContinuation;
    }

    public Object result;
    public int label;

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.step.invoke(null, this);
    }
}
