/*
 * Event wrapping a DeviceMessage, which is passed to Preconditions.checkNotNull before it is
 * stored.
 */
package device.messages;

import checks.Preconditions;

public final class MessageEvent extends Event {
    public final DeviceMessage message;

    public MessageEvent(final DeviceMessage msg) {
        super();
        Preconditions.checkNotNull(msg, "msg");
        this.message = msg;
    }
}
