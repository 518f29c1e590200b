/*
 * Session over one Link that owns the transport and the subscriber registry. The constructor wires
 * up a CounterSession for traffic and launches, in the given scope, the inbound flow from a
 * ChannelHolder, running InboundMessageHandler on each item. Callers send through send or
 * sendSuspend, which both queue on the transport's requests queue, and register per-type listeners
 * through subscribe. A subscription under DeviceMessage's class receives every inbound message.
 */
package device.messages;

import callbacks.UpdateLambda;
import checks.Preconditions;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import defaults.Suppliers;
import kotlin.jvm.functions.Function1;
import bus.FlowUtils;
import kotlinx.atomicfu.AtomicRef;
import sync.Updates;
import transport.Link;
import kotlin.reflect.KClass;

import java.util.Objects;

public final class MessageSession extends FlowUtils {
    /**
     * Map from message class key to subscriber list, swapped through the AtomicRef; it starts as
     * an empty map.
     */
    public final AtomicRef subscribers;
    public final CounterSession transport;

    public MessageSession(CoroutineScope scope, Link link) {
        super();
        CounterSession counterSession = new CounterSession(scope, link);
        ChannelHolder channelHolder = new ChannelHolder(link);
        this.transport = counterSession;
        this.subscribers = new AtomicRef(MapsKt.emptyMap(), kotlinx.atomicfu.TraceBase.None.INSTANCE);
        // Both fields are assigned before launchIn, so the handler, which reads transport and
        // subscribers, finds them set.
        flows.FlowUtils.launchIn(
                flows.FlowUtils.onEach(channelHolder.flow, new InboundMessageHandler(
                        this,
                        null
                )),
                scope
        );
    }

    @Override
    public Deferred send(OutgoingMessage outgoingMessage) {
        Preconditions.checkNotNull(outgoingMessage, "msg");
        CounterSession counterSession = this.transport;
        Objects.requireNonNull(counterSession);
        // Returns without waiting; the caller gets the outcome from the returned Deferred.
        return counterSession.enqueueRequest(
                counterSession.requests,
                outgoingMessage
        );
    }

    @Override
    public Object sendSuspend(OutgoingMessage outgoingMessage, Continuation continuation) {
        CounterSession counterSession = this.transport;
        Objects.requireNonNull(counterSession);
        Preconditions.checkNotNull(outgoingMessage, "msg");
        // Uses the same queue as send, but suspends on await until the Deferred completes and
        // returns its value.
        return ((Deferred) counterSession.enqueueRequest(
                counterSession.requests,
                outgoingMessage
        )).await(continuation);
    }

    @Override
    public ConnectionBundle subscribe(KClass type, Function1 subscriber) {
        // Adds the subscriber to the list kept for this message type
        Updates.update(this.subscribers, type, Suppliers.LIST, new UpdateLambda(subscriber, 19));
        // The returned bundle keeps the session, type and subscriber together.
        return new ConnectionBundle(this, type, subscriber);
    }
}
