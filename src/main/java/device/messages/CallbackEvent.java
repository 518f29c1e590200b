/*
 * Event wrapping an OutgoingEnvelope, which is passed to Preconditions.checkNotNull before it is
 * stored.
 */
package device.messages;

import checks.Preconditions;

public final class CallbackEvent extends Event {
    public final OutgoingEnvelope callback;

    public CallbackEvent(final OutgoingEnvelope callback) {
        super();
        Preconditions.checkNotNull(callback, "callback");
        this.callback = callback;
    }
}
