package app.camera.metering;

/**
 * Resume point for owner.collectAfState, storing the result before that call is re-entered.
 */
public final class AfCollectContinuation extends fh.c_2 {
    public int labelBits;
    public Object result;
    public ei.c_2 flow;
    public Object value;
    public final MeteringController owner;

    public AfCollectContinuation(MeteringController owner, dh.e completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object i(Object result) {
        this.value = result;
        labelBits |= 0x80000000;
        return owner.collectAfState(this);
    }
}
