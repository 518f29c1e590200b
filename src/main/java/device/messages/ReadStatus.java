/*
 * EXTENDED-group command with no payload; serialize builds a packet from 0x1B and the current
 * sequence with length 0.
 */
package device.messages;

import transport.PacketFactory;

public final class ReadStatus extends OutgoingMessage {
    public static final ReadStatus INSTANCE = new ReadStatus();

    public ReadStatus() {
        super(CommandGroup.EXTENDED);
    }

    @Override
    public byte[] serialize() {
        return PacketFactory.newPacket(0x1B, this.sequence, 0).buffer;
    }
}
