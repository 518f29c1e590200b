/*
 * Flow wrapper that hands collection of an upstream flow to a helper chosen by an index fixed at
 * construction. For index 0 through 28, the collector and upstream go to
 * SpecialEffectsUtils.runWithCallback along with a mode number derived from the index. Any other
 * index goes to DeviceUtils.resolveFlow instead. Either way, collect returns COROUTINE_SUSPENDED
 * while the helper is suspended and Unit once it finishes, so callers see an ordinary suspend
 * function. FocusController builds two of these over the same availability flow, with indexes 15
 * and 16.
 */
package app.capture.controls2;

import app.collect.SpecialEffectsUtils;

import app.capture.controls3.DeviceUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class DelayedFlow implements Flow {
    /**
     * Source flow handed unchanged to the helper on every collect call.
     */
    public final Flow upstream;

    /**
     * Chooses the helper and its mode number; it is read on each collect and never changed after
     * construction.
     */
    public  final int index;

    /**
     * Dispatches on index each time the flow is collected. The helper's return value is only
     * compared against the suspension marker, so any other result it produces is replaced by Unit.
     */
    @Override // zh.Flow
    public Object collect(FlowCollector flowCollector, Continuation continuation) {

        // The coroutine library's marker for a suspended call; comparing against it by identity is
        // how each branch tells suspension apart from completion.
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (index) {
            // Index 0 is the one case that passes its index through unchanged, as mode 0.
            case 0:
                Object collect = SpecialEffectsUtils.runWithCallback(flowCollector, 0, upstream, continuation);
                // If the helper finished without suspending, its own result is dropped and Unit is
                // returned; if it suspended, the marker goes back to the caller untouched.
                if (collect != obj) {
                    collect = Unit.INSTANCE;
                }
                // Returning the marker lets the calling coroutine resume later, instead of
                // treating this collection as complete.
                return collect;

            // From this case on, the mode is index plus one, so index 1 passes 2 and no index
            // yields mode 1.
            case 1 :
                Object collect2 = SpecialEffectsUtils.runWithCallback(flowCollector, 2, upstream, continuation);
                if (collect2 != obj) {
                    collect2 = Unit.INSTANCE;
                }
                return collect2;
            case 2 :
                Object collect3 = SpecialEffectsUtils.runWithCallback(flowCollector, 3, upstream, continuation);
                if (collect3 != obj) {
                    collect3 = Unit.INSTANCE;
                }
                return collect3;
            case 3 :
                Object collect4 = SpecialEffectsUtils.runWithCallback(flowCollector, 4, upstream, continuation);
                if (collect4 != obj) {
                    collect4 = Unit.INSTANCE;
                }
                return collect4;
            case 4 :
                Object collect5 = SpecialEffectsUtils.runWithCallback(flowCollector, 5, upstream, continuation);
                if (collect5 != obj) {
                    collect5 = Unit.INSTANCE;
                }
                return collect5;
            case 5 :
                Object collect6 = SpecialEffectsUtils.runWithCallback(flowCollector, 6, upstream, continuation);
                if (collect6 != obj) {
                    collect6 = Unit.INSTANCE;
                }
                return collect6;
            case 6 :
                Object collect7 = SpecialEffectsUtils.runWithCallback(flowCollector, 7, upstream, continuation);
                if (collect7 != obj) {
                    collect7 = Unit.INSTANCE;
                }
                return collect7;
            case 7 :
                Object collect8 = SpecialEffectsUtils.runWithCallback(flowCollector, 8, upstream, continuation);
                if (collect8 != obj) {
                    collect8 = Unit.INSTANCE;
                }
                return collect8;
            case 8 :
                Object collect9 = SpecialEffectsUtils.runWithCallback(flowCollector, 9, upstream, continuation);
                if (collect9 != obj) {
                    collect9 = Unit.INSTANCE;
                }
                return collect9;
            // Example: index 9 calls runWithCallback with mode 10.
            case 9 :
                Object collect10 = SpecialEffectsUtils.runWithCallback(flowCollector, 10, upstream, continuation);
                if (collect10 != obj) {
                    collect10 = Unit.INSTANCE;
                }
                return collect10;
            case 10 :
                Object collect11 = SpecialEffectsUtils.runWithCallback(flowCollector, 11, upstream, continuation);
                if (collect11 != obj) {
                    collect11 = Unit.INSTANCE;
                }
                return collect11;
            case 11 :
                Object collect12 = SpecialEffectsUtils.runWithCallback(flowCollector, 12, upstream, continuation);
                if (collect12 != obj) {
                    collect12 = Unit.INSTANCE;
                }
                return collect12;
            case 12 :
                Object collect13 = SpecialEffectsUtils.runWithCallback(flowCollector, 13, upstream, continuation);
                if (collect13 != obj) {
                    collect13 = Unit.INSTANCE;
                }
                return collect13;
            case 13 :
                Object collect14 = SpecialEffectsUtils.runWithCallback(flowCollector, 14, upstream, continuation);
                if (collect14 != obj) {
                    collect14 = Unit.INSTANCE;
                }
                return collect14;
            case 14 :
                Object collect15 = SpecialEffectsUtils.runWithCallback(flowCollector, 15, upstream, continuation);
                if (collect15 != obj) {
                    collect15 = Unit.INSTANCE;
                }
                return collect15;
            // FocusController's DelayedFlow with index 15, the one feeding lockedFlow, lands here
            // and calls the helper with mode 16.
            case 15 :
                Object collect16 = SpecialEffectsUtils.runWithCallback(flowCollector, 16, upstream, continuation);
                if (collect16 != obj) {
                    collect16 = Unit.INSTANCE;
                }
                return collect16;
            // Index 16, used by FocusController for the exposure LiveData in its controls bundle,
            // lands here with mode 17.
            case 16 :
                Object collect17 = SpecialEffectsUtils.runWithCallback(flowCollector, 17, upstream, continuation);
                if (collect17 != obj) {
                    collect17 = Unit.INSTANCE;
                }
                return collect17;
            case 17 :
                Object collect18 = SpecialEffectsUtils.runWithCallback(flowCollector, 18, upstream, continuation);
                if (collect18 != obj) {
                    collect18 = Unit.INSTANCE;
                }
                return collect18;
            case 18 :
                Object collect19 = SpecialEffectsUtils.runWithCallback(flowCollector, 19, upstream, continuation);
                if (collect19 != obj) {
                    collect19 = Unit.INSTANCE;
                }
                return collect19;
            case 19 :
                Object collect20 = SpecialEffectsUtils.runWithCallback(flowCollector, 20, upstream, continuation);
                if (collect20 != obj) {
                    collect20 = Unit.INSTANCE;
                }
                return collect20;
            case 20 :
                Object collect21 = SpecialEffectsUtils.runWithCallback(flowCollector, 21, upstream, continuation);
                if (collect21 != obj) {
                    collect21 = Unit.INSTANCE;
                }
                return collect21;
            case 21 :
                Object collect22 = SpecialEffectsUtils.runWithCallback(flowCollector, 22, upstream, continuation);
                if (collect22 != obj) {
                    collect22 = Unit.INSTANCE;
                }
                return collect22;
            case 22 :
                Object collect23 = SpecialEffectsUtils.runWithCallback(flowCollector, 23, upstream, continuation);
                if (collect23 != obj) {
                    collect23 = Unit.INSTANCE;
                }
                return collect23;
            case 23 :
                Object collect24 = SpecialEffectsUtils.runWithCallback(flowCollector, 24, upstream, continuation);
                if (collect24 != obj) {
                    collect24 = Unit.INSTANCE;
                }
                return collect24;
            case 24 :
                Object collect25 = SpecialEffectsUtils.runWithCallback(flowCollector, 25, upstream, continuation);
                if (collect25 != obj) {
                    collect25 = Unit.INSTANCE;
                }
                return collect25;
            case 25 :
                Object collect26 = SpecialEffectsUtils.runWithCallback(flowCollector, 26, upstream, continuation);
                if (collect26 != obj) {
                    collect26 = Unit.INSTANCE;
                }
                return collect26;
            case 26 :
                Object collect27 = SpecialEffectsUtils.runWithCallback(flowCollector, 27, upstream, continuation);
                if (collect27 != obj) {
                    collect27 = Unit.INSTANCE;
                }
                return collect27;
            case 27 :
                Object collect28 = SpecialEffectsUtils.runWithCallback(flowCollector, 28, upstream, continuation);
                if (collect28 != obj) {
                    collect28 = Unit.INSTANCE;
                }
                return collect28;
            // Highest index routed to runWithCallback, with mode 29.
            case 28 :
                Object collect29 = SpecialEffectsUtils.runWithCallback(flowCollector, 29, upstream, continuation);
                if (collect29 != obj) {
                    collect29 = Unit.INSTANCE;
                }
                return collect29;
            // Any index below 0 or above 28 comes here and calls resolveFlow with mode 0, so index
            // 29 and index -1 behave the same.
            default:
                Object collect30 = DeviceUtils.resolveFlow(flowCollector, 0, upstream, continuation);
                // Same suspension check as in the runWithCallback branches.
                if (collect30 != obj) {
                    collect30 = Unit.INSTANCE;
                }
                return collect30;
        }
       

    }

    /**
     * The index has no range check; an out-of-range value is accepted here and reaches the default
     * branch when collected.
     */
    public DelayedFlow(Flow flow,int index ) {
        this.index = index;
        this.upstream = flow;
    }
}
