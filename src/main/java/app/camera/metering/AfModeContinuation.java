package app.camera.metering;

/**
 * Resume point for owner.setAfMode, with the result stored before the call is re-entered.
 */
public final class AfModeContinuation extends fh.c_2 {
    public Object result;
    public int labelBits;
    public final MeteringController owner;

    public AfModeContinuation(MeteringController owner, dh.e completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object i(Object result) {
        this.result = result;
        labelBits |= 0x80000000;
        return owner.setAfMode(null, this);
    }
}
