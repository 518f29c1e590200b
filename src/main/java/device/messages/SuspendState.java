/*
 * Kotlin continuation frame for a suspending StateMachine.awaitResponse call. The frame keeps the
 * resume label and the delivered result. On resume, invokeSuspend stores the result, flags the
 * label and calls awaitResponse again with null and this frame.
 */
package device.messages;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendState extends ContinuationImpl {
    public int label;
    public Object result;

    public final StateMachine machine;

    public SuspendState(final StateMachine machine, final Continuation continuation) {
        super(continuation);
        this.machine = machine;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // high bit marks this frame as being resumed
        this.label |= Integer.MIN_VALUE;
        return machine.awaitResponse(null, this);
    }
}
