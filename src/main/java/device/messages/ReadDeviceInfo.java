/*
 * EXTENDED-group command with an empty payload; serialize builds a packet from 0x55 and the
 * current sequence with length 0.
 */
package device.messages;

import transport.PacketFactory;

public final class ReadDeviceInfo extends OutgoingMessage {
    public static final ReadDeviceInfo INSTANCE = new ReadDeviceInfo();

    public ReadDeviceInfo() {
        super(CommandGroup.EXTENDED);
    }

    @Override 
    public byte[] serialize() {
        return PacketFactory.newPacket(0x55, this.sequence, 0).buffer;
    }
}
