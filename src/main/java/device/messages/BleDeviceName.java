package device.messages;

import checks.Preconditions;
import core.CoreUtils;
import packets.PacketBuffer;
import strings.StringBytes;

import static text.Concat.concatThreeStrings;

/**
 * Command that sets the BLE name, using the STANDARD reply policy. The name must not be null.
 */
public final class BleDeviceName extends OutgoingMessage {
    public final String name;

    public BleDeviceName(String str) {
        super(ReplyPolicy.STANDARD);
        Preconditions.checkNotNull(str, "name");
        this.name = str;
    }

    @Override
    public byte[] serialize() {
        // The payload is one length byte followed by the name bytes, so its size is the byte
        // length plus 1.
        PacketBuffer PacketBuffer = CoreUtils.newPacket(0x40, this.sequence, StringBytes.toBytes(this.name).length + 1);
        String str = this.name;
        Preconditions.checkNotNull(str, "s");
        byte[] bytes = StringBytes.toBytes(str);
        int length = bytes.length;
        // The length is sent as a single byte
        if ((length <= 0xFF)) {
            PacketBuffer.putByte((byte) length);
            length = bytes.length;
            PacketBuffer.reserve(length);
            // The name bytes are copied directly after the length byte.
            System.arraycopy(bytes, 0, PacketBuffer.data, PacketBuffer.position, bytes.length - 0 + 0);
            return PacketBuffer.data;
        }
        throw new IllegalArgumentException("String too long".toString());
    }

    public String toString() {
        return concatThreeStrings("BleDeviceName(name=", this.name, ")");
    }

    public boolean equals(Object obj) {
        return this == obj ? true : obj instanceof BleDeviceName && Preconditions.areEqual(this.name, ((BleDeviceName)obj).name);
    }

    public int hashCode() {
        return this.name.hashCode();
    }
}
