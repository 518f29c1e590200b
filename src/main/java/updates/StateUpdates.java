package updates;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Atomic updates of values held in state flows.
 */
public final class StateUpdates {

    private StateUpdates() {
    }

    /**
     * Replaces the list in state with transform applied to it, retrying when another thread changed
     * the state in between, as kotlinx.coroutines' MutableStateFlow.update does.
     */
    public static void update(MutableStateFlow state, ListTransform transform) {
        while (true) {
            Object current = state.getValue();
            List next = transform.transform((List) current);
            if (state.compareAndSet(current, next)) {
                return;
            }
        }
    }
}
