/*
 * Pairs an outgoing message with a coroutine Continuation. Only the message goes through
 * Preconditions.checkNotNull, so destination may be null.
 */
package device.messages;

import checks.Preconditions;
import kotlin.coroutines.Continuation;

public final class OutgoingEnvelope {
    public final Continuation destination;
    public final OutgoingMessage outgoingMessage;

    public OutgoingEnvelope(final Continuation destination, final OutgoingMessage outgoingMessage) {
        Preconditions.checkNotNull(outgoingMessage, "outgoingMessage");
        this.destination = destination;
        this.outgoingMessage = outgoingMessage;
    }
}
