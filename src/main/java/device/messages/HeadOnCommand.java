/*
 * Outgoing command that switches the head on or off, in the STANDARD command group. serialize
 * builds a packet with command code 23 and writes the flag as one byte.
 */
package device.messages;

import buffer.PacketBuffer;
import transport.PacketFactory;

public final class HeadOnCommand extends OutgoingMessage {


    public final boolean headOn;

    @Override
    public byte[] serialize() {
        // The payload size 1 matches the single flag byte written next.
        PacketBuffer pb = PacketFactory.newPacket(23,sequence,1);
        // true is sent as 1 and false as 0.
        byte lastByte = headOn ? (byte) 1 : (byte) 0;
        pb.writeByte(lastByte);
        return pb.buffer;
    }


    public HeadOnCommand(boolean headOn) {
        super(CommandGroup.STANDARD);
        this.headOn = headOn;
    }



    /**
     * Prints the same HeadOn(headOn=...) label as the incoming HeadOn message, so logs alone do
     * not show which direction a line came from.
     */
    public String toString() { return DeviceUtils.joinWithBoolean("HeadOn(headOn=", headOn, ")"); }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HeadOnCommand)) return false;
        HeadOnCommand other = (HeadOnCommand) o;
        if (headOn != other.headOn) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = headOn ? 1 : 0;
        return result;
    }
}
