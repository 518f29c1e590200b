/*
 * Wraps a flow so it runs only while a lifecycle owner is started and tags each value with that
 * owner.
 */
package lifecycleflows;

import androidx.lifecycle.FlowExtKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Pair;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Lifecycle-gated flows for the screens, handed on to AndroidX lifecycle.
 */
public final class LifecycleFlows {
    private LifecycleFlows() {
    }

    /**
     * Emits flow's values only while owner is at least started, as Kotlin's flowWithLifecycle does
     * with its default state, each paired with owner (Pair(owner, value)): the screens' observers
     * bind their nested observers to that owner.
     */
    public static Flow flowWithLifecycle(Flow flow, LifecycleOwner owner) {
        // Upstream collection is cancelled when owner drops below STARTED and begins again from
        // scratch each time it returns to STARTED.
        Flow gated = FlowExtKt.flowWithLifecycle(flow, owner.getLifecycle(), Lifecycle.State.STARTED);
        return FlowKt.map(gated, (value, continuation) -> new Pair(owner, value));
    }
}
