/*
 * A Flow that, when collected, collects its upstream through an ErrorState built from the
 * downstream collector, the scope, the stored argument and a variant code. Nothing runs until
 * collect is called, and each collection creates a new ErrorState.
 */
package app.devicegroups;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class PowerFlowCollector implements Flow {
    public final int variant;
    public final Object argument;
    public final Flow upstream;
    public final CoroutineScope scope;

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // Variants 0 and 1 pass their own number; any other value, such as 7, passes 2.
        switch (variant) {
            case 0:
                Object result0 = upstream.collect(new ErrorState(collector, scope, argument, 0), continuation);
                // If upstream collection suspended, the suspension marker is returned so that the
                // caller suspends too; otherwise collection has finished and Unit is the result.
                return result0 == CoroutineSingletons.COROUTINE_SUSPENDED ? result0 : Unit.INSTANCE;
            case 1:
                Object result1 = upstream.collect(new ErrorState(collector, scope, argument, 1), continuation);
                return result1 == CoroutineSingletons.COROUTINE_SUSPENDED ? result1 : Unit.INSTANCE;
            default:
                Object result2 = upstream.collect(new ErrorState(collector, scope, argument, 2), continuation);
                return result2 == CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : Unit.INSTANCE;
        }
    }

    /**
     * The parameter order differs from the field order: the flow comes first, the config value
     * third and the variant last.
     */
    public PowerFlowCollector(Flow flow, CoroutineScope coroutineScope, Object configValue, int variant) {
        this.variant = variant;
        this.upstream = flow;
        this.scope = coroutineScope;
        this.argument = configValue;
    }
}
