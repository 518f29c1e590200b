/*
 * Coroutine step that MessageSession runs on each item of the inbound flow, fanning decoded
 * messages out to listeners and answering the sender. For a Message frame, each DeviceMessage is
 * pushed as a MessageEvent onto the transport's events channel, then handed to catch-all
 * subscribers and to subscribers of its exact class. Afterwards an ackable frame gets an
 * AckMessage on the responses queue. If a SentinelException escapes while dispatching, the
 * remaining messages are skipped and an ackable frame gets a Nack instead. A CorruptedMessage is
 * logged and Nacked by its counter, and other ProtocolMessage kinds are ignored.
 */
package device.messages;

import checks.Preconditions;
import com.renrirel.pup.api.FeaturePupCommunication;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.channels.ChannelsKt;
import app.logging.FeatureLogger;
import app.logging.LogLevel;
import runtime.ClassRefs;
import text.Concat;
import protocol.CorruptedMessage;
import protocol.ProtocolMessage;
import protocol.Message;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class InboundMessageHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the flow item for this run; create or invoke sets it before invokeSuspend reads it.
     */
    public Object input;
    public final MessageSession session;

    public InboundMessageHandler(MessageSession messageSession, Continuation continuation) {
        super(2, continuation);
        this.session = messageSession;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a new handler per item, so each item gets its own input field rather than
        // overwriting this one's.
        InboundMessageHandler handler = new InboundMessageHandler(
                this.session, continuation);
        handler.input = obj;
        return handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProtocolMessage event = (ProtocolMessage) obj;
        Continuation continuation = (Continuation) obj2;
        // Runs the body directly on a new handler and returns Unit; invokeSuspend has no
        // suspension point and always returns Unit.
        InboundMessageHandler handler = new InboundMessageHandler(this.session, continuation);
        handler.input = event;
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        LogLevel logLevel = LogLevel.Debug;
        // Rethrows if the resumed value carries a failure, so a failed resume never reaches the
        // dispatch below.
        ResultKt.throwOnFailure(obj);
        ProtocolMessage event = (ProtocolMessage) this.input;

        if (event instanceof Message) {
            MessageSession messageSession = this.session;
            Message frame = (Message) event;
            Objects.requireNonNull(messageSession);
            FeatureLogger.instance.logAll(FeaturePupCommunication.instance, logLevel, new DispatchLambda(frame, 12));
            try {
                // Messages are dispatched in frame order. A subscriber exception other than
                // SentinelException leaves the loop and the method with neither an Ack nor a Nack
                // queued.
                for (DeviceMessage msg : (List<DeviceMessage>) frame.messages) {
                    CounterSession counterSession = messageSession.transport;
                    Objects.requireNonNull(counterSession);
                    Preconditions.checkNotNull(msg, "msg");
                    // trySendBlocking can block this coroutine's thread while the events channel
                    // is full.
                    ChannelsKt.trySendBlocking(counterSession.events, new MessageEvent(msg));
                    // Subscribers to every message first, then those to the message's own class
                    Iterable<Function1> iterable = (List<Function1>) ((Map) messageSession.subscribers.getValue()).get(
                            ClassRefs.forClass(DeviceMessage.class));
                    // The subscriber map is read afresh from the AtomicRef for each lookup, so a
                    // subscription added during dispatch is seen by later lookups.
                    if (iterable != null) {
                        for (Function1 subscriber : iterable) {
                            subscriber.invoke(msg);
                        }
                    }
                    // This lookup uses the message's exact runtime class, so keys for intermediate
                    // supertypes are not consulted.
                    Iterable iterable2 = (List) ((Map) messageSession.subscribers.getValue()).get(
                            ClassRefs.forClass(msg.getClass()));
                    if (iterable2 != null) {
                        Iterator it = iterable2.iterator();

                        while (it.hasNext()) {
                            ((Function1) it.next()).invoke(msg);
                        }
                    }
                }
                // The Ack is queued only after every message in the frame has been dispatched, and
                // it carries the frame's counter.
                if (frame.ackable) {
                    messageSession.transport.enqueueRequest(
                            messageSession.transport.responses,
                            new AckMessage(frame.counter)
                    );
                }
            } catch (SentinelException e) {
                // A non-ackable frame that hits SentinelException gets no reply at all.
                if (frame.ackable) {
                    messageSession.transport.enqueueRequest(
                            messageSession.transport.responses,
                            new Nack(frame.counter)
                    );
                }
            }
        } else if (event instanceof CorruptedMessage) {
            MessageSession messageSession = this.session;
            short counter = ((CorruptedMessage) event).counter;
            Objects.requireNonNull(messageSession);
            FeatureLogger.logWithDefaults(
                    FeaturePupCommunication.instance,
                    logLevel,
                    Concat.concatWithInt("Nack corrupted message ", counter),
                    null,
                    8
            );
            // Corrupted messages are Nacked without any ackable check.
            messageSession.transport.enqueueRequest(messageSession.transport.responses, new Nack(counter));
        }

        return Unit.INSTANCE;
    }
}
