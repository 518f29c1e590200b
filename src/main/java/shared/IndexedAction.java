/*
 * Wraps a continuation in a no-argument function that resumes it when called. The id is stored but
 * never read when the action runs.
 */
package shared;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/**
 * Action that resumes a waiting continuation with Unit when it runs (the id names the call site:
 * 25 is the camera device session's close).
 */
public final class IndexedAction implements Function0 {
    public final Continuation continuation;
    public final int id;

    public IndexedAction(Continuation continuation, int id) {
        this.continuation = continuation;
        this.id = id;
    }

    @Override
    public Object invoke() {
        // Resumes the waiting coroutine normally with Unit as its result, never with an exception.
        this.continuation.resumeWith(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
