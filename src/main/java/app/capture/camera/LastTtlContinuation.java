package app.capture.camera;

/**
 * Continuation state for a suspending call on CalibrationResultHolder.
 */
public final class LastTtlContinuation extends fh.c_2 {

    public Object result;

    public final CalibrationResultHolder owner;

    public int label;

    public LastTtlContinuation(CalibrationResultHolder calibrationResultHolder, dh.e continuation) {
        super(continuation);
        this.owner = calibrationResultHolder;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps the lower bits.
        this.label |= 0x80000000;
        return this.owner.b(null, this);
    }
}
