package device.messages;

import kotlin.coroutines.Continuation;

/**
 * The owner of the suspending wait for a message's response (Ack or Nack) that SuspendState
 * re-enters when it resumes; CounterSession.kt's awaitResponse is its Kotlin form.
 */
public interface StateMachine {

    /**
     * Waits for the response to message, or resumes the wait from the continuation's label;
     * returns the response or COROUTINE_SUSPENDED.
     */
    Object awaitResponse(Object message, Continuation continuation);
}
