/*
 * Outgoing command that asks for capture mode in the STANDARD command group. serialize builds a
 * packet with command code 117 and the current sequence, then appends one flag byte. The only
 * constructor fixes the flag to true.
 */
package device.messages;

import buffer.PacketBuffer;
import transport.PacketFactory;

public final class CaptureModeCommand extends OutgoingMessage {


    public final boolean enabled;

    @Override
    public byte[] serialize() {
        // The last argument is the payload size, matching the single writeByte call below.
        PacketBuffer pb = PacketFactory.newPacket(117,sequence,1);
        // Encodes the flag as 1 or 0. With the fixed constructor, the payload is always 1.
        byte lastByte = enabled ? (byte) 1 : (byte) 0;
        pb.writeByte(lastByte);
        return pb.buffer;
    }


    /**
     * Takes no arguments and sets enabled to true, so every instance is equal to every other and
     * hashes to 1.
     */
    public CaptureModeCommand() {
        super(CommandGroup.STANDARD);
        enabled = true;
    }



    public String toString() { return DeviceUtils.joinWithBoolean("CaptureMode(enabled=", enabled, ")"); }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CaptureModeCommand)) return false;
        CaptureModeCommand other = (CaptureModeCommand) o;
        if (enabled != other.enabled) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = enabled ? 1 : 0;
        return result;
    }
}
