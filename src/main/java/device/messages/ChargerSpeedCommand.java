/*
 * Outgoing command that sets a charger speed from an HssPercentage value. serialize writes that
 * value as the single payload byte of a packet with command code 806.
 */
package device.messages;

import buffer.PacketBuffer;
import transport.PacketFactory;
import checks.Preconditions;

public final class ChargerSpeedCommand extends OutgoingMessage {


    public final device.messages.HssPercentage speedSetting;

    @Override
    public byte[] serialize() {
        // The payload size 1 matches the one byte written next.
        PacketBuffer pb = PacketFactory.newPacket(806,sequence,1);
        // Narrowing to byte keeps only the low 8 bits, so a value of 300 would be sent as 44.
        // Values from 0 to 127 pass through unchanged.
        byte lastByte = (byte) speedSetting.value;
        pb.writeByte(lastByte);
        return pb.buffer;
    }


    public ChargerSpeedCommand(HssPercentage speedSetting) {
        super(CommandGroup.STANDARD);
        // Checks speedSetting through Preconditions before storing it. serialize and hashCode
        // later dereference it with no null guard of their own.
        Preconditions.checkNotNullParameter(speedSetting, "speedSetting");

        this.speedSetting = speedSetting;

    }



    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChargerSpeedCommand)) return false;
        ChargerSpeedCommand other = (ChargerSpeedCommand) o;
        // The settings are compared by reference, consistent with hashCode using the setting's own
        // hash.
        if (speedSetting != other.speedSetting) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = speedSetting.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ChargerSpeed(speedSetting=" + speedSetting + ")";
    }
}
