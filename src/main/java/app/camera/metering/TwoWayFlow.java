package app.camera.metering;

/**
 * Flow that wraps upstream and collects it through a ConfigCallback, with variant passed on to
 * pick its behaviour.
 */
public final class TwoWayFlow implements zh.i_2 {
    public final int variant;
    public final zh.i_2 upstream;
    public final MeteringController owner;

    @Override
    public final Object a(zh.j_2 flow, dh.e completion) {
        eh.a_2 suspended = eh.a_2.COROUTINE_SUSPENDED;
        switch (variant) {
            case 0:
                {
                    Object collect = upstream.a(new ConfigCallback(flow, owner, 0), completion);
                    // The suspended marker is passed back as it is, so the caller keeps waiting;
                    // any other outcome counts as finished and returns the unit value.
                    return collect != suspended ? zg.r_2.a : collect;
                }
            default:
                {
                    Object collect = upstream.a(new ConfigCallback(flow, owner, 1), completion);
                    return collect != suspended ? zg.r_2.a : collect;
                }
        }
    }

    public TwoWayFlow(zh.i_2 upstream, MeteringController owner, int variant) {
        this.variant = variant;
        this.upstream = upstream;
        this.owner = owner;
    }
}
