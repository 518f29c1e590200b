/*
 * Resumption frame for ErrorState.emit: the value the coroutine resumes with is saved in result,
 * and then emit is re-entered with itself as the continuation.
 */
package app.devicegroups;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlashModeContinuation extends ContinuationImpl {
    public final ErrorState flashSource;
    public Object result;
    public int label;

    public FlashModeContinuation(ErrorState flashSource, Continuation continuation) {
        super(continuation);
        this.flashSource = flashSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE makes the label negative but keeps its low bits; 3 becomes
        // Integer.MIN_VALUE + 3.
        this.label |= Integer.MIN_VALUE;
        return flashSource.emit(null, this);
    }
}
