/*
 * A single Flow class whose collect behaviour is picked by caseIndex. Indices 0 to 19 treat
 * payload as an array of flows and merge them through kotlinx's combineInternal. Each of those
 * indices pairs a FrameSource built with that same index with its own transform lambda object. Any
 * other index treats payload as a three-argument block and runs it inside a flow scope with the
 * collector. collect returns Unit when that work finishes without suspending, and returns the
 * suspension marker unchanged when it suspends.
 */
package app.bluetooth2;

import app.bluetooth.CoroutineLambda;
import app.devices2.SuspendFlowOperator;
import app.flow2.FlowOperatorBody;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.CombineKt;
import kotlinx.coroutines.flow.internal.FlowCoroutineKt;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

public final class SuspendBlockAdapter implements Flow {
    /**
     * Fixed at construction. It selects the branch in collect and, for cases 0 to 19, is also the
     * index handed to FrameSource.
     */
    public final int caseIndex;
    /**
     * Untyped. It must be a Flow[] for indices 0 to 19 and a Function3 for any other index; the
     * wrong kind throws ClassCastException only when collect runs.
     */
    public final Object payload;

    /**
     * Payload comes first and the index second, the reverse of ServiceFactory's constructor order.
     */
    public SuspendBlockAdapter(Object payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // combineInternal and flowScope return this marker when they suspend. It must be passed
        // back unchanged so the coroutine machinery resumes the caller's continuation later.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.caseIndex;
        // Returned when the work completes without suspending, since collect's logical result is
        // Unit.
        Object unit = Unit.INSTANCE;
        Object source = this.payload;
        switch (i) {
            case 0:
                // The same array is passed both as the flows to combine and to FrameSource. Each
                // case differs only in the FrameSource index and in which transform object it
                // builds.
                Object result = CombineKt.combineInternal(flowCollector, (Flow[]) source, new FrameSource((Flow[]) source, 0), new CoroutineLambda(null, 2), continuation);
                // Example: if combining finishes at once, result is not the marker and Unit is
                // returned; if it suspends, result is the marker and is returned as-is.
                return result != coroutineSingletons ? unit : result;
            case 1:
                Object result2 = CombineKt.combineInternal(flowCollector, (Flow[]) source, new FrameSource((Flow[]) source, 1), new CoroutineLambda(null, 4), continuation);
                return result2 != coroutineSingletons ? unit : result2;
            case 2:
                Object result3 = CombineKt.combineInternal(flowCollector, (Flow[]) source, new FrameSource((Flow[]) source, 2), new CoroutineLambda(null, 5), continuation);
                return result3 != coroutineSingletons ? unit : result3;
            case 3:
                Object result4 = CombineKt.combineInternal(flowCollector, (Flow[]) source, new FrameSource((Flow[]) source, 3), new CoroutineLambda(null, 14), continuation);
                return result4 != coroutineSingletons ? unit : result4;
            case 4:
                Object result5 = CombineKt.combineInternal(flowCollector, (Flow[]) source, new FrameSource((Flow[]) source, 4), new CoroutineLambda(null, 15), continuation);
                return result5 != coroutineSingletons ? unit : result5;
            case 5:
                Object result6 = CombineKt.combineInternal(flowCollector, (Flow[]) source, new FrameSource((Flow[]) source, 5), new CoroutineLambda(null, 17), continuation);
                return result6 != coroutineSingletons ? unit : result6;
            case 6:
                Object result7 = CombineKt.combineInternal(flowCollector, (Flow[]) source, new FrameSource((Flow[]) source, 6), new CoroutineLambda(null, 18), continuation);
                return result7 != coroutineSingletons ? unit : result7;
            case 7:
                Object result8 = CombineKt.combineInternal(flowCollector, (Flow[]) source, new FrameSource((Flow[]) source, 7), new CoroutineLambda(null, 19), continuation);
                return result8 != coroutineSingletons ? unit : result8;
            case 8:
                Object result9 = CombineKt.combineInternal(flowCollector, (Flow[]) source, new FrameSource((Flow[]) source, 8), new CoroutineLambda(null, 21), continuation);
                return result9 != coroutineSingletons ? unit : result9;
            case 9:
                Object result10 = CombineKt.combineInternal(flowCollector, (Flow[]) source, new FrameSource((Flow[]) source, 9), new CoroutineLambda(null, 22), continuation);
                return result10 != coroutineSingletons ? unit : result10;
            case 10:
                Object result11 = CombineKt.combineInternal(flowCollector, (Flow[]) source, new FrameSource((Flow[]) source, 10), new CoroutineLambda(null, 24), continuation);
                return result11 != coroutineSingletons ? unit : result11;
            case 11:
                Object result12 = CombineKt.combineInternal(flowCollector, (Flow[]) source, new FrameSource((Flow[]) source, 11), new CoroutineLambda(null, 29), continuation);
                return result12 != coroutineSingletons ? unit : result12;
            case 12:
                // From case 12 on, the transform is a FlowOperatorBody instead of a
                // CoroutineLambda; only its second constructor argument varies between cases.
                Object result13 = CombineKt.combineInternal(flowCollector, (Flow[]) source, new FrameSource((Flow[]) source, 12), new FlowOperatorBody(null, 0), continuation);
                return result13 != coroutineSingletons ? unit : result13;
            case 13:
                Object result14 = CombineKt.combineInternal(flowCollector, (Flow[]) source, new FrameSource((Flow[]) source, 13), new FlowOperatorBody(null, 3), continuation);
                return result14 != coroutineSingletons ? unit : result14;
            case 14:
                Object result15 = CombineKt.combineInternal(flowCollector, (Flow[]) source, new FrameSource((Flow[]) source, 14), new FlowOperatorBody(null, 6), continuation);
                return result15 != coroutineSingletons ? unit : result15;
            case 15:
                Object result16 = CombineKt.combineInternal(flowCollector, (Flow[]) source, new FrameSource((Flow[]) source, 15), new FlowOperatorBody(null, 7), continuation);
                return result16 != coroutineSingletons ? unit : result16;
            case 16:
                Object result17 = CombineKt.combineInternal(flowCollector, (Flow[]) source, new FrameSource((Flow[]) source, 16), new FlowOperatorBody(null, 13), continuation);
                return result17 != coroutineSingletons ? unit : result17;
            case 17:
                // Cases 17 to 19 switch to SuspendFlowOperator for the transform, again with only
                // its second argument varying.
                Object result18 = CombineKt.combineInternal(flowCollector, (Flow[]) source, new FrameSource((Flow[]) source, 17), new SuspendFlowOperator(null, 7), continuation);
                return result18 != coroutineSingletons ? unit : result18;
            case 18:
                Object result19 = CombineKt.combineInternal(flowCollector, (Flow[]) source, new FrameSource((Flow[]) source, 18), new SuspendFlowOperator(null, 8), continuation);
                return result19 != coroutineSingletons ? unit : result19;
            case 19:
                Object result20 = CombineKt.combineInternal(flowCollector, (Flow[]) source, new FrameSource((Flow[]) source, 19), new SuspendFlowOperator(null, 9), continuation);
                return result20 != coroutineSingletons ? unit : result20;
            default:
                // Adapts the stored three-argument block to flowScope's two-argument shape by
                // fixing this call's collector as the middle argument. The block thus receives the
                // scope, the collector and the continuation.
                Function2 block = (scope, cont) -> ((Function3) source).invoke(scope, flowCollector, cont);
                // The scope is built from the caller's continuation context so the block runs
                // under the collector's context.
                // kotlinx's flowScope builds that scope (its FlowCoroutine) and starts the block in it undispatched.
                Object scopedResult = FlowCoroutineKt.flowScope(block, continuation);
                // As in the combine cases, a suspension marker from flowScope is forwarded and any
                // completed result is reported as Unit.
                return scopedResult != coroutineSingletons ? unit : scopedResult;
        }
    }

    /**
     * kotlinx's CombineKt.combineInternal taken with raw types: the Kotlin lambda classes passed in
     * are typed Function3 of (Any?, Any?) with an Any result, which the generic signature rejects.
     */
    static final class CombineKt {
        /**
         * Passes every argument through unchanged, so the result, including a suspension marker,
         * is exactly what kotlinx's combineInternal returns.
         */
        static Object combineInternal(FlowCollector collector, Flow[] flows, Function0 arrayFactory, Function3 transform, Continuation continuation) {
            return kotlinx.coroutines.flow.internal.CombineKt.combineInternal(collector, flows, arrayFactory, transform, continuation);
        }
    }
}
