/*
 * Wraps a flow so that collecting it delegates to DeviceUtils.resolveFlow with a selector fixed by
 * index. The constructor only stores the two fields, and all work happens in collect. collect maps
 * index n to selector n + 1 for n from 0 to 27 and to 29 for any other index, then adapts
 * resolveFlow's return value to the Flow.collect contract. SliderConfiguration builds wrappers
 * with indexes 0 to 3 for its colour temperature and tint sliders.
 */
package app.capture.controls3;

import app.capture.controls3.DeviceUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Implements Flow directly, so collect receives the caller's collector and continuation exactly as
 * passed and forwards them to resolveFlow.
 */
public final class DelayedFlowWrapper implements Flow {

    /**
     * Upstream flow passed unchanged to resolveFlow on every collect. It is not collected at
     * construction, so building a wrapper starts no work.
     */
    public final Flow sliderFlow;

    /**
     * Chooses the resolveFlow selector and is fixed per instance, so one wrapper always resolves
     * the same way. Values 0 to 27 map to index + 1; every other value, negatives included, maps
     * to 29.
     */
    public final int index;

    public DelayedFlowWrapper(Flow flow, int index) {
        this.sliderFlow = flow;
        this.index = index;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Example: index 0 gives selector 1 and index 27 gives 28. Index 28 and index -1 both fall
        // to the default and get 29, which matches 28 + 1 for index 28.
        switch (this.index) {
            case 0: {
                // Selector 1 serves the wrapper that SliderConfiguration builds with index 0 for
                // its colour temperature value flow.
                Object resolveFlow = DeviceUtils.resolveFlow(flowCollector, 1, sliderFlow, continuation);
                // resolveFlow either finishes and returns a value, which is replaced by Unit as
                // Flow.collect requires, or returns COROUTINE_SUSPENDED. The marker must be passed
                // up unchanged so the caller's coroutine suspends and later resumes through
                // continuation.
                return resolveFlow != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : resolveFlow;
            }
            case 1: {
                // Selector 2 serves the colour temperature slider's second wrapper, the one handed
                // to xf.b_2.Y.
                Object resolveFlow = DeviceUtils.resolveFlow(flowCollector, 2, sliderFlow, continuation);
                return resolveFlow != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : resolveFlow;
            }
            case 2: {
                // Selector 3 serves the tint slider's value wrapper, built with index 2.
                Object resolveFlow = DeviceUtils.resolveFlow(flowCollector, 3, sliderFlow, continuation);
                return resolveFlow != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : resolveFlow;
            }
            case 3: {
                // Selector 4 serves the tint wrapper given to xf.b_2.Y, built with index 3.
                Object resolveFlow = DeviceUtils.resolveFlow(flowCollector, 4, sliderFlow, continuation);
                return resolveFlow != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : resolveFlow;
            }
            case 4: {
                Object resolveFlow = DeviceUtils.resolveFlow(flowCollector, 5, sliderFlow, continuation);
                return resolveFlow != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : resolveFlow;
            }
            case 5: {
                Object resolveFlow = DeviceUtils.resolveFlow(flowCollector, 6, sliderFlow, continuation);
                return resolveFlow != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : resolveFlow;
            }
            case 6: {
                Object resolveFlow = DeviceUtils.resolveFlow(flowCollector, 7, sliderFlow, continuation);
                return resolveFlow != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : resolveFlow;
            }
            case 7: {
                Object resolveFlow = DeviceUtils.resolveFlow(flowCollector, 8, sliderFlow, continuation);
                return resolveFlow != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : resolveFlow;
            }
            case 8: {
                Object resolveFlow = DeviceUtils.resolveFlow(flowCollector, 9, sliderFlow, continuation);
                return resolveFlow != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : resolveFlow;
            }
            case 9: {
                Object resolveFlow = DeviceUtils.resolveFlow(flowCollector, 10, sliderFlow, continuation);
                return resolveFlow != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : resolveFlow;
            }

            // Cases 10 to 27 keep the same add-one rule without gaps, so the explicit cases cover
            // indexes 0 through 27 contiguously.
            case 10: {
                Object resolveFlow = DeviceUtils.resolveFlow(flowCollector, 11, sliderFlow, continuation);
                return resolveFlow != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : resolveFlow;
            }
            case 11: {
                Object resolveFlow = DeviceUtils.resolveFlow(flowCollector, 12, sliderFlow, continuation);
                return resolveFlow != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : resolveFlow;
            }
            case 12: {
                Object resolveFlow = DeviceUtils.resolveFlow(flowCollector, 13, sliderFlow, continuation);
                return resolveFlow != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : resolveFlow;
            }
            case 13: {
                Object resolveFlow = DeviceUtils.resolveFlow(flowCollector, 14, sliderFlow, continuation);
                return resolveFlow != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : resolveFlow;
            }
            case 14: {
                Object resolveFlow = DeviceUtils.resolveFlow(flowCollector, 15, sliderFlow, continuation);
                return resolveFlow != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : resolveFlow;
            }
            case 15: {
                Object resolveFlow = DeviceUtils.resolveFlow(flowCollector, 16, sliderFlow, continuation);
                return resolveFlow != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : resolveFlow;
            }
            case 16: {
                Object resolveFlow = DeviceUtils.resolveFlow(flowCollector, 17, sliderFlow, continuation);
                return resolveFlow != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : resolveFlow;
            }
            case 17: {
                Object resolveFlow = DeviceUtils.resolveFlow(flowCollector, 18, sliderFlow, continuation);
                return resolveFlow != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : resolveFlow;
            }
            case 18: {
                Object resolveFlow = DeviceUtils.resolveFlow(flowCollector, 19, sliderFlow, continuation);
                return resolveFlow != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : resolveFlow;
            }
            case 19: {
                Object resolveFlow = DeviceUtils.resolveFlow(flowCollector, 20, sliderFlow, continuation);
                return resolveFlow != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : resolveFlow;
            }
            case 20: {
                Object resolveFlow = DeviceUtils.resolveFlow(flowCollector, 21, sliderFlow, continuation);
                return resolveFlow != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : resolveFlow;
            }
            case 21: {
                Object resolveFlow = DeviceUtils.resolveFlow(flowCollector, 22, sliderFlow, continuation);
                return resolveFlow != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : resolveFlow;
            }
            case 22: {
                Object resolveFlow = DeviceUtils.resolveFlow(flowCollector, 23, sliderFlow, continuation);
                return resolveFlow != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : resolveFlow;
            }
            case 23: {
                Object resolveFlow = DeviceUtils.resolveFlow(flowCollector, 24, sliderFlow, continuation);
                return resolveFlow != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : resolveFlow;
            }
            case 24: {
                Object resolveFlow = DeviceUtils.resolveFlow(flowCollector, 25, sliderFlow, continuation);
                return resolveFlow != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : resolveFlow;
            }
            case 25: {
                Object resolveFlow = DeviceUtils.resolveFlow(flowCollector, 26, sliderFlow, continuation);
                return resolveFlow != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : resolveFlow;
            }
            case 26: {
                Object resolveFlow = DeviceUtils.resolveFlow(flowCollector, 27, sliderFlow, continuation);
                return resolveFlow != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : resolveFlow;
            }
            case 27: {
                Object resolveFlow = DeviceUtils.resolveFlow(flowCollector, 28, sliderFlow, continuation);
                return resolveFlow != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : resolveFlow;
            }
            // Catches every index outside 0 to 27, negatives included. Index 28 therefore still
            // follows the add-one pattern, but index 29 and above also get 29 rather than index +
            // 1.
            default: {
                Object resolveFlow = DeviceUtils.resolveFlow(flowCollector, 29, sliderFlow, continuation);
                return resolveFlow != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : resolveFlow;
            }

        }
    }
}
