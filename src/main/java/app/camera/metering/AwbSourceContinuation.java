package app.camera.metering;

/**
 * Resume point for owner.b, storing the result and marking the continuation as resumed.
 */
public final class AwbSourceContinuation extends fh.c_2 {
    public Object result;
    public int labelBits;
    public final ConfigCallback owner;

    public AwbSourceContinuation(ConfigCallback owner, dh.e completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object i(Object result) {
        this.result = result;
        labelBits |= 0x80000000;
        return owner.b(null, this);
    }
}
