/*
 * Keeps the resume result and label for a suspended ErrorState.emit call and, on resumption, calls
 * emit again with a null value and itself as the continuation.
 */
package app.devicegroups;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlashContinuation extends ContinuationImpl {
    public final ErrorState flashSource;
    public Object result;
    public int label;

    public FlashContinuation(ErrorState flashSource, Continuation continuation) {
        super(continuation);
        this.flashSource = flashSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; a label of 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return flashSource.emit(null, this);
    }
}
