/*
 * A delegating wrapper: value, replay cache and collect all go straight to the wrapped state flow.
 * It therefore sees every update of that flow as it happens and offers no setter of its own.
 */
package flow;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Read-only view of one state flow (CaptureFlashController's flash list): readers see the state's
 * values but cannot set them. The int is the kind its caller passes (only 20 is used); no mapping
 * for that kind is known, so values pass unchanged. Nothing in this version reads the view.
 */
public final class OneFlowContainer implements StateFlow {
    public final StateFlow state;
    public final int kind;

    public OneFlowContainer(StateFlow state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        return this.state.getValue();
    }

    @Override
    public List getReplayCache() {
        return this.state.getReplayCache();
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // Collecting a StateFlow never completes on its own, so this call suspends until the
        // collecting coroutine is cancelled.
        return this.state.collect(collector, continuation);
    }
}
