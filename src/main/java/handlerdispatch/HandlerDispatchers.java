/*
 * Static adapter that turns an Android Handler into a coroutine dispatcher.
 */
package handlerdispatch;

import android.os.Handler;

import kotlinx.coroutines.android.HandlerDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;

/**
 * Coroutine dispatchers over Android handlers for the graph's providers, handed on to
 * kotlinx-coroutines-android.
 */
public final class HandlerDispatchers {
    private HandlerDispatchers() {
    }

    /**
     * A dispatcher that runs its coroutines on handler's thread.
     */
    public static HandlerDispatcher fromHandler(Handler handler) {
        // Each dispatched block is posted to handler, so coroutines run on its looper thread, in
        // queue order.
        return HandlerDispatcherKt.from(handler);
    }
}
