/*
 * A cold flow. Each collect wraps the downstream collector in a new MappingFlow that carries
 * transform and a variant flag, then collects upstream into it, so every collector gets its own
 * chain.
 */
package app.capture;

import app.flash2.FlashController;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that passes the upstream values to a {@link MappingFlow} collector of the given variant.
 */
public final class MappedFlow implements Flow {
    public final int variant;
    public final Flow upstream;
    public final FlashController transform;

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Only a variant of 0 keeps 0; every other value, such as 7, builds the MappingFlow with
        // 1.
        switch (variant) {
            case 0:
                {
                    Object outcome = upstream.collect(new MappingFlow(collector, transform, 0), continuation);
                    // Returns Unit when upstream finished without suspending; otherwise it passes
                    // the COROUTINE_SUSPENDED marker up, so the caller suspends too.
                    return outcome != suspended ? Unit.INSTANCE : outcome;
                }
            default:
                {
                    Object outcome = upstream.collect(new MappingFlow(collector, transform, 1), continuation);
                    return outcome != suspended ? Unit.INSTANCE : outcome;
                }
        }
    }

    public MappedFlow(Flow upstream, FlashController transform, int variant) {
        this.variant = variant;
        this.upstream = upstream;
        this.transform = transform;
    }
}
