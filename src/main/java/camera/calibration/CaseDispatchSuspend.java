/*
 * A Flow that passes an upstream flow to a downstream collector through an ActionHandler built
 * from that collector, a tag and a case number. Every collect call creates a new handler and
 * forwards the caller's continuation, so a suspension reaches the caller unchanged. The upstream
 * flow and the tag are fixed when the object is built.
 */
package camera.calibration;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CaseDispatchSuspend implements Flow {
    /**
     * Values 0 to 4 select the matching handler case; any other value, including a negative one,
     * selects case 5.
     */
    public final int caseIndex;
    public final Flow $this_unsafeTransform;
    public final String $tag;

    // Collects the upstream flow through a tagged collector selected by caseIndex.
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (caseIndex) {
            case 0: {
                Object result = $this_unsafeTransform.collect(new ActionHandler(collector, $tag, 0), continuation);
                // COROUTINE_SUSPENDED is returned as it is so the caller suspends; any other
                // upstream result becomes Unit once collection completes.
                return result != suspended ? Unit.INSTANCE : result;
            }
            case 1: {
                Object result = $this_unsafeTransform.collect(new ActionHandler(collector, $tag, 1), continuation);
                return result != suspended ? Unit.INSTANCE : result;
            }
            case 2: {
                Object result = $this_unsafeTransform.collect(new ActionHandler(collector, $tag, 2), continuation);
                return result != suspended ? Unit.INSTANCE : result;
            }
            case 3: {
                Object result = $this_unsafeTransform.collect(new ActionHandler(collector, $tag, 3), continuation);
                return result != suspended ? Unit.INSTANCE : result;
            }
            case 4: {
                Object result = $this_unsafeTransform.collect(new ActionHandler(collector, $tag, 4), continuation);
                return result != suspended ? Unit.INSTANCE : result;
            }
            default: {
                Object result = $this_unsafeTransform.collect(new ActionHandler(collector, $tag, 5), continuation);
                return result != suspended ? Unit.INSTANCE : result;
            }
        }
    }

    /**
     * Stores the flow and tag once; every later collect call reads them and builds its own
     * handler.
     */
    public CaseDispatchSuspend(Flow flow, String tag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.$this_unsafeTransform = flow;
        this.$tag = tag;
    }
}
