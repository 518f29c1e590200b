package app.camera.metering;

/**
 * Resume point for owner.a, storing the result and setting the resumed bit before re-entering.
 */
public final class AeModeContinuation extends fh.c_2 {
    public kh.c_2 mapper;
    public Object value;
    public int labelBits;
    public final CalibrationResultHolder owner;

    public AeModeContinuation(CalibrationResultHolder owner, dh.e completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object i(Object result) {
        this.value = result;
        labelBits |= 0x80000000;
        return owner.a(null, this);
    }
}
