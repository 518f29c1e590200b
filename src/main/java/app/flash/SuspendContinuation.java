/*
 * Saved frame for a suspended ImageRouter.route call; on resumption it records the value and calls
 * route again with null and itself.
 */
package app.flash;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ImageRouter delegate;

    public SuspendContinuation(ImageRouter router, Continuation continuation) {
        super(continuation);
        this.delegate = router;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.delegate.route(null, this);
    }
}
