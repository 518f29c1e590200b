package app.camera.metering;

/**
 * Holds the suspended state of owner.a between resumes and re-enters it with the result.
 */
public final class AeStateContinuation extends fh.c_2 {
    public kh.c_2 mapper;
    public Object value;
    public int labelBits;
    public final ChannelValueA owner;

    public AeStateContinuation(ChannelValueA owner, dh.e completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object i(Object result) {
        this.value = result;
        // Marks the continuation as resumed
        labelBits |= 0x80000000;
        return owner.a(null, this);
    }
}
