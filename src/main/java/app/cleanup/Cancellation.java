/*
 * A static entry point for cancelling a scope; the private constructor keeps the class from being
 * instantiated.
 */
package app.cleanup;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Cancels a coroutine scope, handing on to kotlinx.coroutines' CoroutineScope.cancel.
 */
public final class Cancellation {

    private Cancellation() {
    }

    /**
     * Cancels scope and all its children, with no cause.
     */
    public static void cancel(CoroutineScope scope) {
        CoroutineScopeKt.cancel(scope, null);
    }
}
