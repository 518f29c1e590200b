/*
 * Coroutine continuation for ActionHandler. When resumed, it stores the result, flags the state
 * and calls actionHandler.invoke with itself, so the handler continues from its saved state.
 */
package device.messages;

import app.capture.pipeline.ActionHandler;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final ActionHandler actionHandler;

    public SuspendContinuation(ActionHandler ActionHandler,
            Continuation continuation) {
        super(continuation);
        this.actionHandler = ActionHandler;
    }

    @Override 
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as resumed
        this.state |= 0x80000000;
        return this.actionHandler.invoke(null, this);
    }
}
