/*
 * Collects its upstream by wrapping the downstream collector in a ChannelValueB built from
 * coercion and a kind number. Kinds 0, 1 and 2 pass their own number, and any other kind passes 3,
 * so for example kind 7 or -1 behaves like kind 3. collect returns the coroutine-suspended marker
 * when the upstream collection suspends, and Unit otherwise.
 */
package settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects {@code upstream} through a {@link ChannelValueB} built from the given collector,
 * {@code coercion} and {@code kind}.
 */
public final class DelegatingFlow implements Flow {

    public final int kind;

    public final Flow upstream;

    public final Function1 coercion;

    public DelegatingFlow(Flow flow, Function1 coercion, int kind) {
        this.kind = kind;
        this.upstream = flow;
        this.coercion = coercion;
    }

    @Override
    public final Object collect(final FlowCollector collector, Continuation c) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (kind) {
            case 0:
                {
                    Object collect = upstream.collect(new ChannelValueB(collector, coercion, 0), c);
                    // Any result other than the suspended marker is replaced by Unit, so the
                    // upstream's own return value never reaches the caller.
                    return collect != suspended ? Unit.INSTANCE : collect;
                }
            case 1:
                {
                    Object collect = upstream.collect(new ChannelValueB(collector, coercion, 1), c);
                    return collect != suspended ? Unit.INSTANCE : collect;
                }
            case 2:
                {
                    Object collect = upstream.collect(new ChannelValueB(collector, coercion, 2), c);
                    return collect != suspended ? Unit.INSTANCE : collect;
                }
            default:
                {
                    Object collect = upstream.collect(new ChannelValueB(collector, coercion, 3), c);
                    return collect != suspended ? Unit.INSTANCE : collect;
                }
        }
    }
}
