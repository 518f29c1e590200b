/*
 * An outgoing message in the extended command group that reports one counter. serialize writes
 * that counter as a single byte into the buffer PacketFactory creates.
 */
package device.messages;

import transport.PacketFactory;
import buffer.PacketBuffer;
import text.StringHelpers;

public final class Nack extends OutgoingMessage {

    public final int counter;

    public Nack(int counter) {
        super(CommandGroup.EXTENDED);
        this.counter = counter;
    }

    @Override
    public final byte[] serialize() {
        PacketBuffer buf = PacketFactory.newPacket(2, sequence, 1);
        // The cast keeps only the low 8 bits, so a counter of 300 is sent as 44.
        buf.writeByte((byte) counter);
        return buf.buffer;
    }

    @Override
    public final String toString() {
        return StringHelpers.concatWithIntAndSuffix("Nack(counter=", this.counter, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Nack)) return false;

        Nack otherEvent = (Nack) other;

        // Only the counter is compared; the inherited sequence plays no part in equality or hash.
        if (this.counter != otherEvent.counter) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.counter);
    }
}
