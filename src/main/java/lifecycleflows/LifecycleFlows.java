package lifecycleflows;

import androidx.lifecycle.FlowExtKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.flow.Flow;

/**
 * Lifecycle-gated flows for the screens, handed on to AndroidX lifecycle.
 */
public final class LifecycleFlows {
    private LifecycleFlows() {
    }

    /**
     * Emits flow's values only while owner is at least started, as Kotlin's flowWithLifecycle does
     * with its default state.
     */
    public static Flow flowWithLifecycle(Flow flow, LifecycleOwner owner) {
        return FlowExtKt.flowWithLifecycle(flow, owner.getLifecycle(), Lifecycle.State.STARTED);
    }
}
