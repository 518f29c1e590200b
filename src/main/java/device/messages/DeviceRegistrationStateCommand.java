/*
 * Outgoing command reporting whether the device is registered, in the STANDARD command group.
 * serialize produces a packet with command code 173, the current sequence and one payload byte
 * holding the flag.
 */
package device.messages;

import buffer.PacketBuffer;
import transport.PacketFactory;

public final class DeviceRegistrationStateCommand extends OutgoingMessage {


    public final boolean isRegistered;

    @Override
    public byte[] serialize() {
        // The payload size of 1 must stay in step with the number of bytes written after it.
        PacketBuffer pb = PacketFactory.newPacket(173,sequence,1);
        // true becomes 1 and false becomes 0 on the wire.
        byte lastByte = isRegistered ? (byte) 1 : (byte) 0;
        pb.writeByte(lastByte);
        return pb.buffer;
    }


    public DeviceRegistrationStateCommand(boolean isRegistered) {
        super(CommandGroup.STANDARD);
        this.isRegistered = isRegistered;
    }



    /**
     * The text label drops the Command suffix, printing DeviceRegistrationState(isRegistered=...).
     */
    public String toString() { return DeviceUtils.joinWithBoolean("DeviceRegistrationState(isRegistered=", isRegistered, ")"); }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeviceRegistrationStateCommand)) return false;
        DeviceRegistrationStateCommand other = (DeviceRegistrationStateCommand) o;
        if (isRegistered != other.isRegistered) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the flag as 1 or 0, so instances with equal flags hash alike.
        int result = isRegistered ? 1 : 0;
        return result;
    }
}
