package app.camera.metering;

/**
 * Resume point for owner.awaitAfState, which saves its flow and value in these fields.
 */
public final class AfFlowContinuation extends fh.c_2 {
    public int labelBits;
    public Object result;
    public ei.h_2 flow;
    public Object value;
    public final MeteringController owner;

    public AfFlowContinuation(MeteringController owner, dh.e completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object i(Object result) {
        this.value = result;
        labelBits |= 0x80000000;
        return owner.awaitAfState(this);
    }
}
