/*
 * Outgoing STANDARD-group command that sends a name as a length-prefixed byte string. The string
 * is one length byte followed by the name's bytes from Kotlin's encodeToByteArray, which encodes
 * UTF-8. Equality and hashing use the name.
 */
package device.messages;

import checks.Preconditions;
import transport.PacketFactory;
import buffer.PacketBuffer;
import kotlin.text.StringsKt;

import static text.Concat.concatThreeStrings;

public final class BleDeviceName extends OutgoingMessage {
    public final String name;

    public BleDeviceName(String str) {
        super(CommandGroup.STANDARD);
        // Rejects a null name up front, so serialize and hashCode can dereference it.
        Preconditions.checkNotNull(str, "name");
        this.name = str;
    }

    @Override
    public byte[] serialize() {
        // The payload size is the encoded byte count plus one for the length prefix; for example,
        // "Flash" encodes to 5 bytes, giving 6.
        PacketBuffer PacketBuffer = PacketFactory.newPacket(0x40, this.sequence, StringsKt.encodeToByteArray(this.name).length + 1);
        String str = this.name;
        Preconditions.checkNotNull(str, "s");
        byte[] bytes = StringsKt.encodeToByteArray(str);
        int length = bytes.length;
        // The length is sent as a single byte
        if ((length <= 0xFF)) {
            // A length of 200 is written as the byte 0xC8, which Java holds as -56.
            PacketBuffer.writeByte((byte) length);
            length = bytes.length;
            PacketBuffer.ensureRemaining(length);
            System.arraycopy(bytes, 0, PacketBuffer.buffer, PacketBuffer.position, bytes.length - 0 + 0);
            return PacketBuffer.buffer;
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
