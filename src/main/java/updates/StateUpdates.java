/*
 * A static Java entry point to MutableStateFlow.update that takes a ListTransform in place of a
 * Kotlin lambda.
 */
package updates;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Atomic updates of values held in state flows.
 */
public final class StateUpdates {

    private StateUpdates() {
    }

    /**
     * Replaces the list in state with transform applied to it; hands on to kotlinx.coroutines'
     * MutableStateFlow.update, which retries when another thread changed the state in between.
     */
    public static void update(MutableStateFlow state, ListTransform transform) {
        // transform may run more than once in a single call, so it should build a new list without
        // side effects. The current value must be a List, or the cast throws.
        StateFlowKt.update(state, current -> transform.transform((List) current));
    }
}
