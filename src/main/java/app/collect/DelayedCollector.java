/*
 * Wraps a Flow so that collecting it hands the downstream collector, the wrapped flow and a
 * numeric selector to SpecialEffectsUtils, which does the actual collection. The variant chosen at
 * construction picks the selector. Variants 0 to 28 go to runWithAdapter with an index, and any
 * other value goes to runWithCallback. collect then turns the helper's outcome into the
 * suspend-function convention. The suspension marker is passed through unchanged so the caller
 * suspends, and every other result becomes Unit. Both fields are final, so an instance keeps no
 * state that changes between collections.
 */
package app.collect;

import app.collect.SpecialEffectsUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class DelayedCollector implements Flow {
    /**
     * Set once by the constructor and read on every collect. ExposureFlowProcessor builds
     * instances with 0, 1 and 2. Values from 0 to 28 select an adapter index. Anything else,
     * negative numbers included, falls to the default branch.
     */
    public final int variant;
    /**
     * The upstream flow. It is not collected here directly but handed to the SpecialEffectsUtils
     * helper along with the downstream collector.
     */
    public final Flow inner;

    /**
     * Stores the flow and variant without any checks, so a null flow is only handed on at collect
     * time.
     */
    public DelayedCollector(Flow flow, int i) {
        this.variant = i;
        this.inner = flow;
    }

    // From case 24 on, the adapter index passed on is one higher than the case.
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Compared by identity with each helper result. Only this exact object means the helper
        // suspended and will resume the continuation later.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The branch is chosen again on every collect, and the chosen branch is the whole body: no
        // code runs after the switch.
        switch (this.variant) {
            case 0:
                // Returns Unit when the helper finished without suspending and the marker when it
                // suspended. Any other value the helper returns is discarded.
                Object objRunWithAdapter = SpecialEffectsUtils.runWithAdapter(flowCollector, 0, this.inner, continuation);
                return objRunWithAdapter != coroutineSingletons ? Unit.INSTANCE : objRunWithAdapter;
            case 1:
                Object objRunWithAdapter2 = SpecialEffectsUtils.runWithAdapter(flowCollector, 1, this.inner, continuation);
                // Same contract as case 0, written as an overwrite: any result that is not the
                // marker is replaced by Unit before the single return.
                if (objRunWithAdapter2 != coroutineSingletons) {
                    objRunWithAdapter2 = Unit.INSTANCE;
                }
                return objRunWithAdapter2;
            case 2:
                Object objRunWithAdapter3 = SpecialEffectsUtils.runWithAdapter(flowCollector, 2, this.inner, continuation);
                // From here on each case follows the same pattern, with the index equal to the
                // case number up to 23. For example, variant 2 calls runWithAdapter(collector, 2,
                // inner, continuation) and returns Unit unless that call returned the marker.
                return objRunWithAdapter3 == coroutineSingletons ? objRunWithAdapter3 : Unit.INSTANCE;
            case 3:
                Object objRunWithAdapter4 = SpecialEffectsUtils.runWithAdapter(flowCollector, 3, this.inner, continuation);
                return objRunWithAdapter4 == coroutineSingletons ? objRunWithAdapter4 : Unit.INSTANCE;
            case 4:
                Object objRunWithAdapter5 = SpecialEffectsUtils.runWithAdapter(flowCollector, 4, this.inner, continuation);
                return objRunWithAdapter5 == coroutineSingletons ? objRunWithAdapter5 : Unit.INSTANCE;
            case 5:
                Object objRunWithAdapter6 = SpecialEffectsUtils.runWithAdapter(flowCollector, 5, this.inner, continuation);
                return objRunWithAdapter6 == coroutineSingletons ? objRunWithAdapter6 : Unit.INSTANCE;
            case 6:
                Object objRunWithAdapter7 = SpecialEffectsUtils.runWithAdapter(flowCollector, 6, this.inner, continuation);
                return objRunWithAdapter7 == coroutineSingletons ? objRunWithAdapter7 : Unit.INSTANCE;
            case 7:
                Object objRunWithAdapter8 = SpecialEffectsUtils.runWithAdapter(flowCollector, 7, this.inner, continuation);
                return objRunWithAdapter8 == coroutineSingletons ? objRunWithAdapter8 : Unit.INSTANCE;
            case 8:
                Object objRunWithAdapter9 = SpecialEffectsUtils.runWithAdapter(flowCollector, 8, this.inner, continuation);
                return objRunWithAdapter9 == coroutineSingletons ? objRunWithAdapter9 : Unit.INSTANCE;
            case 9:
                Object objRunWithAdapter10 = SpecialEffectsUtils.runWithAdapter(flowCollector, 9, this.inner, continuation);
                return objRunWithAdapter10 == coroutineSingletons ? objRunWithAdapter10 : Unit.INSTANCE;
            case 10:
                Object objRunWithAdapter11 = SpecialEffectsUtils.runWithAdapter(flowCollector, 10, this.inner, continuation);
                return objRunWithAdapter11 == coroutineSingletons ? objRunWithAdapter11 : Unit.INSTANCE;
            case 11:
                Object objRunWithAdapter12 = SpecialEffectsUtils.runWithAdapter(flowCollector, 11, this.inner, continuation);
                return objRunWithAdapter12 == coroutineSingletons ? objRunWithAdapter12 : Unit.INSTANCE;
            case 12:
                Object objRunWithAdapter13 = SpecialEffectsUtils.runWithAdapter(flowCollector, 12, this.inner, continuation);
                return objRunWithAdapter13 == coroutineSingletons ? objRunWithAdapter13 : Unit.INSTANCE;
            case 13:
                Object objRunWithAdapter14 = SpecialEffectsUtils.runWithAdapter(flowCollector, 13, this.inner, continuation);
                return objRunWithAdapter14 == coroutineSingletons ? objRunWithAdapter14 : Unit.INSTANCE;
            case 14:
                Object objRunWithAdapter15 = SpecialEffectsUtils.runWithAdapter(flowCollector, 14, this.inner, continuation);
                return objRunWithAdapter15 == coroutineSingletons ? objRunWithAdapter15 : Unit.INSTANCE;
            case 15:
                Object objRunWithAdapter16 = SpecialEffectsUtils.runWithAdapter(flowCollector, 15, this.inner, continuation);
                return objRunWithAdapter16 == coroutineSingletons ? objRunWithAdapter16 : Unit.INSTANCE;
            case 16:
                Object objRunWithAdapter17 = SpecialEffectsUtils.runWithAdapter(flowCollector, 16, this.inner, continuation);
                return objRunWithAdapter17 == coroutineSingletons ? objRunWithAdapter17 : Unit.INSTANCE;
            case 17:
                Object objRunWithAdapter18 = SpecialEffectsUtils.runWithAdapter(flowCollector, 17, this.inner, continuation);
                return objRunWithAdapter18 == coroutineSingletons ? objRunWithAdapter18 : Unit.INSTANCE;
            case 18:
                Object objRunWithAdapter19 = SpecialEffectsUtils.runWithAdapter(flowCollector, 18, this.inner, continuation);
                return objRunWithAdapter19 == coroutineSingletons ? objRunWithAdapter19 : Unit.INSTANCE;
            case 19:
                Object objRunWithAdapter20 = SpecialEffectsUtils.runWithAdapter(flowCollector, 19, this.inner, continuation);
                return objRunWithAdapter20 == coroutineSingletons ? objRunWithAdapter20 : Unit.INSTANCE;
            case 20:
                Object objRunWithAdapter21 = SpecialEffectsUtils.runWithAdapter(flowCollector, 20, this.inner, continuation);
                return objRunWithAdapter21 == coroutineSingletons ? objRunWithAdapter21 : Unit.INSTANCE;
            case 21:
                Object objRunWithAdapter22 = SpecialEffectsUtils.runWithAdapter(flowCollector, 21, this.inner, continuation);
                return objRunWithAdapter22 == coroutineSingletons ? objRunWithAdapter22 : Unit.INSTANCE;
            case 22:
                Object objRunWithAdapter23 = SpecialEffectsUtils.runWithAdapter(flowCollector, 22, this.inner, continuation);
                return objRunWithAdapter23 == coroutineSingletons ? objRunWithAdapter23 : Unit.INSTANCE;
            case 23:
                Object objRunWithAdapter24 = SpecialEffectsUtils.runWithAdapter(flowCollector, 23, this.inner, continuation);
                return objRunWithAdapter24 == coroutineSingletons ? objRunWithAdapter24 : Unit.INSTANCE;
            case 24:
                Object objRunWithAdapter25 = SpecialEffectsUtils.runWithAdapter(flowCollector, 25, this.inner, continuation);
                return objRunWithAdapter25 == coroutineSingletons ? objRunWithAdapter25 : Unit.INSTANCE;
            case 25:
                Object objRunWithAdapter26 = SpecialEffectsUtils.runWithAdapter(flowCollector, 26, this.inner, continuation);
                return objRunWithAdapter26 == coroutineSingletons ? objRunWithAdapter26 : Unit.INSTANCE;
            case 26:
                Object objRunWithAdapter27 = SpecialEffectsUtils.runWithAdapter(flowCollector, 27, this.inner, continuation);
                return objRunWithAdapter27 == coroutineSingletons ? objRunWithAdapter27 : Unit.INSTANCE;
            case 27:
                Object objRunWithAdapter28 = SpecialEffectsUtils.runWithAdapter(flowCollector, 28, this.inner, continuation);
                return objRunWithAdapter28 == coroutineSingletons ? objRunWithAdapter28 : Unit.INSTANCE;
            case 28:
                // Last adapter case: variant 28 passes index 29, the highest index any variant
                // reaches.
                Object objRunWithAdapter29 = SpecialEffectsUtils.runWithAdapter(flowCollector, 29, this.inner, continuation);
                return objRunWithAdapter29 == coroutineSingletons ? objRunWithAdapter29 : Unit.INSTANCE;
            default:
                // Reached for every variant outside 0 to 28, such as 29 or -1. It calls
                // runWithCallback with a fixed argument of 1 instead of an adapter index, and maps
                // the result to Unit or the marker like the other branches.
                Object objRunWithCallback = SpecialEffectsUtils.runWithCallback(flowCollector, 1, this.inner, continuation);
                return objRunWithCallback == coroutineSingletons ? objRunWithCallback : Unit.INSTANCE;
        }
    }
}
