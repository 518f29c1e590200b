/*
 * Each helper collects the flow into a new wrapper collector built from the caller's collector and
 * index, and passes the caller's continuation straight on; only the wrapper type differs between
 * the three.
 */
package app.collect;

import app.capture.controls2.CaptureStepContinuation;
import flow.SuspendMapper;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow helpers that collect through the project's indexed collectors (moved from app.gesture.SpecialEffectsUtils).
 */
public abstract class SpecialEffectsUtils {

    public static Object runWithAdapter(FlowCollector collector, int index, Flow flow, Continuation continuation) {
        // Returns what collect returns: COROUTINE_SUSPENDED when collection suspended, otherwise
        // its completed result.
        return flow.collect(new ResumeDispatcher(collector, index), continuation);
    }

    public static Object runWithCallback(FlowCollector callback, int index, Flow flow, Continuation continuation) {
        return flow.collect(new CaptureStepContinuation(callback, index), continuation);
    }

    public static Object runWithBinding(FlowCollector binding, int index, Flow flow, Continuation continuation) {
        return flow.collect(new SuspendMapper(binding, index), continuation);
    }
}
