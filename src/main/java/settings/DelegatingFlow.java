package settings;

/**
 * Collects {@code upstream} through a {@link ChannelValueB} built from the given collector,
 * {@code coercion} and {@code kind}.
 */
public final class DelegatingFlow implements zh.i_2 {

    /**
     * Selects the ChannelValueB variant; any value other than 0, 1 or 2 behaves like 3.
     */
    public final int kind;

    public final zh.i_2 upstream;

    public final kh.c_2 coercion;

    public DelegatingFlow(zh.i_2 flow, kh.c_2 coercion, int kind) {
        this.kind = kind;
        this.upstream = flow;
        this.coercion = coercion;
    }

    @Override
    public final Object a(final zh.j_2 collector, dh.e c) {
        eh.a_2 suspended = eh.a_2.COROUTINE_SUSPENDED;
        switch (kind) {
            case 0:
                {
                    Object collect = upstream.a(new ChannelValueB(collector, coercion, 0), c);
                    // A suspended collection is passed through unchanged; any other result is
                    // reported as the completion value zg.r_2.a.
                    return collect != suspended ? zg.r_2.a : collect;
                }
            case 1:
                {
                    Object collect = upstream.a(new ChannelValueB(collector, coercion, 1), c);
                    return collect != suspended ? zg.r_2.a : collect;
                }
            case 2:
                {
                    Object collect = upstream.a(new ChannelValueB(collector, coercion, 2), c);
                    return collect != suspended ? zg.r_2.a : collect;
                }
            default:
                {
                    Object collect = upstream.a(new ChannelValueB(collector, coercion, 3), c);
                    return collect != suspended ? zg.r_2.a : collect;
                }
        }
    }
}
