package app.camera.metering;

/**
 * Resume point for owner.b on the AWB state path, with the result kept before re-entering.
 */
public final class AwbStateContinuation extends fh.c_2 {
    public Object result;
    public int labelBits;
    public final ConfigCallback owner;

    public AwbStateContinuation(ConfigCallback owner, dh.e completion) {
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
