/*
 * Builds a one-byte acknowledgement packet on the EXTENDED command group, with its sequence drawn
 * in OutgoingMessage. Equality and hashing use only counter and ignore sequence.
 */
package device.messages;

import transport.PacketFactory;

public final class AckMessage extends OutgoingMessage {
    public final int counter;

    public AckMessage(final int counter) {
        super(CommandGroup.EXTENDED);
        this.counter = counter;
    }

    @Override
    public byte[] serialize() {
        var buffer = PacketFactory.newPacket(1, this.sequence, 1);
        // The cast keeps only the low 8 bits, so counter 300 goes out as 44 while equals still
        // sees 300.
        buffer.writeByte((byte) counter);
        return buffer.buffer;
    }

    @Override
    public String toString() {
        return "Ack(counter=" + this.counter + ")";
    }

    /* Compare instances */
    @Override
    public boolean equals(final Object other) {
        if (this == other)
            return true;
        if (!(other instanceof AckMessage))
            return false;

        return this.counter == ((AckMessage)other).counter;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.counter);
    }
}
