/*
 * Continuation for CounterSession.sendWithRetries. Resuming stores the result, flags the state and
 * calls sendWithRetries again with this object. The count, job and stateMachine fields are held
 * for that method; this class itself writes only result and state.
 */
package device.messages;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransportContinuation extends ContinuationImpl {
    public int count;
    public SendJob job;
    public Object result;
    public final CounterSession owner;
    public int state;
    public CounterSession stateMachine;

    public TransportContinuation(CounterSession stateMachine, Continuation continuation) {
        super(continuation);
        this.owner = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as resumed
        this.state |= 0x80000000;
        return CounterSession.sendWithRetries(this.owner, null, this);
    }
}
