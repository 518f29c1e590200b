package app.camera.metering;

/**
 * Resume point for MeteringController.setMeteringPoint, which keeps its working values in these
 * fields between suspensions.
 */
public final class AfRegionContinuation extends fh.c_2 {
    public int labelBits;
    public Object first;
    public Object result;
    public ei.c_2 flow;
    public Object value;
    public final MeteringController owner;

    public AfRegionContinuation(MeteringController owner, dh.e completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object i(Object result) {
        this.value = result;
        labelBits |= 0x80000000;
        return MeteringController.setMeteringPoint(owner, null, null, null, this);
    }
}
