/*
 * Flow that wraps an upstream flow. When collected, it feeds every upstream value into a
 * PreviewSizeSelector built around the downstream collector, the shared dependencies and name.
 * variant chooses the selector's mode: 0 gives mode 0, and every other value gives mode 1.
 */
package app.camera3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SwitchingFlow implements Flow {
    /**
     * Only 0 is matched by the switch; any other value, negatives included, falls through to mode
     * 1.
     */
    public final int variant;
    public final Flow upstream;
    public final PreviewDependencies dependencies;
    public final String name;

    @Override
    public final Object collect(FlowCollector flowcollector, Continuation continuation) {
        Object result;
        switch(this.variant) {
            case 0:
                {
                    PreviewSizeSelector holder = new PreviewSizeSelector(flowcollector, this.dependencies, this.name, 0);
                    // If the upstream suspends, COROUTINE_SUSPENDED is passed back unchanged so
                    // the caller resumes later. Otherwise Unit signals that collection finished.
                    Object object = this.upstream.collect(holder, continuation);
                    CoroutineSingletons coroutinesingletons1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // result is either the suspension marker or Unit, so the following check
                    // simply passes the marker through.
                    result = object == coroutinesingletons1 ? object : Unit.INSTANCE;
                    if(result == coroutinesingletons1) {
                        return result;
                    }
                    return Unit.INSTANCE;
                }
        }

        // Reached for every variant except 0, because case 0 always returns.
        PreviewSizeSelector calibrationResultHolder = new PreviewSizeSelector(flowcollector, this.dependencies, this.name, 1);
        Object object2 = this.upstream.collect(calibrationResultHolder, continuation);
        CoroutineSingletons coroutinesingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        result = object2 == coroutinesingletons2 ? object2 : Unit.INSTANCE;
        if(result == coroutinesingletons2) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Parameter order differs from field order: variant comes last here.
     */
    public SwitchingFlow(Flow flow, PreviewDependencies dependencies, String name, int variant) {
        this.variant = variant;
        this.upstream = flow;
        this.dependencies = dependencies;
        this.name = name;
    }
}
