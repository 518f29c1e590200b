/*
 * Wraps an upstream flow so each collection passes through a ConfigCallback built from the
 * downstream collector, the owning MeteringController and a variant. Variant 0 builds callback
 * variant 0, and any other value builds variant 1.
 */
package app.camera.metering;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TwoWayFlow implements Flow {
    public final int variant;
    public final Flow upstream;
    public final MeteringController owner;

    @Override
    public final Object collect(FlowCollector flow, Continuation completion) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (variant) {
            case 0:
                {
                    Object collect = upstream.collect(new ConfigCallback(flow, owner, 0), completion);
                    // Returns Unit once upstream finishes without suspending; otherwise it hands
                    // back the COROUTINE_SUSPENDED marker so the caller suspends too.
                    return collect != suspended ? Unit.INSTANCE : collect;
                }
            default:
                {
                    Object collect = upstream.collect(new ConfigCallback(flow, owner, 1), completion);
                    return collect != suspended ? Unit.INSTANCE : collect;
                }
        }
    }

    public TwoWayFlow(Flow upstream, MeteringController owner, int variant) {
        this.variant = variant;
        this.upstream = upstream;
        this.owner = owner;
    }
}
