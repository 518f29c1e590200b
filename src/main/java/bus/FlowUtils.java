/*
 * Declares an abstract message channel to a device. send and sendSuspend hand an outgoing message
 * on and give back its response, either as a Deferred or through the suspend convention, returning
 * the result or COROUTINE_SUSPENDED. subscribe routes incoming messages by class to callbacks
 * until their handle is disposed. register only forwards to subscribe, so both names share one
 * subscription mechanism.
 */
package bus;

import device.messages.OutgoingMessage;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.DisposableHandle;

/**
 * The message channel to one flash device: it sends outgoing messages and hands incoming messages
 * of a given class to their subscribers.
 */
public abstract class FlowUtils {

    /**
     * Queues the message and returns at once with the pending response.
     */
    public abstract Deferred send(OutgoingMessage message);

    /**
     * Queues the message and suspends until its response arrives.
     */
    public abstract Object sendSuspend(OutgoingMessage message, Continuation continuation);

    /**
     * Hands every incoming message of the given class to the subscriber until the returned handle
     * is disposed.
     */
    public abstract DisposableHandle subscribe(KClass type, Function1 subscriber);

    /**
     * The same as {@link #subscribe}.
     */
    public final DisposableHandle register(KClass type, Function1 subscriber) {
        return subscribe(type, subscriber);
    }
}
