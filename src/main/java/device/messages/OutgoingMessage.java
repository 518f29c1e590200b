/*
 * Base for outgoing packets. Each instance fixes its channel and draws its sequence number from
 * the static ChannelValueB.counter.
 */
package device.messages;

import dynamite.loader.ChannelValueB;
import routing.BaseEnum;

public abstract class OutgoingMessage {
    public final BaseEnum channel;
    public final int sequence;

    public OutgoingMessage(final BaseEnum channel) {
        // Takes the counter before incrementing it. At 239 this message gets 239, the counter
        // becomes 240, and it then wraps to 0 for the next message.
        var counter = ChannelValueB.counter++;
        /* Wrap at 240 */
        ChannelValueB.counter = ChannelValueB.counter % 240;
        this.channel = channel;
        this.sequence = counter;
    }

    public abstract byte[] serialize();
}
