package app.capture.controls3;

/**
 * Continuation state for a suspending call on FlowStepper.
 */
public final class ControlsContinuationK extends fh.c_2 {

    public Object result;

    public final FlowStepper owner;

    public int label;

    public ControlsContinuationK(FlowStepper flowStepper, dh.e continuation) {
        super(continuation);
        this.owner = flowStepper;
    }

    @Override
    public final Object i(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.b(null, this);
    }
}
