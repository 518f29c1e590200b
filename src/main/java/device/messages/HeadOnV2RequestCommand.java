/*
 * Outgoing command that requests the on/off state of one head. serialize writes a packet with
 * command code 33570 and a one-byte head id. Unlike the other commands, its superclass gets a
 * ClassFilter built from HeadOnV2.class instead of a CommandGroup.
 */
package device.messages;

import app.gesture.SpecialEffectsUtils;
import buffer.PacketBuffer;
import runtime.ClassRefs;
import transport.PacketFactory;

public final class HeadOnV2RequestCommand extends OutgoingMessage {



    public final int headId;

    @Override
    public byte[] serialize() {
        // The payload size of 1 matches the single id byte.
        PacketBuffer pb = PacketFactory.newPacket(33570,sequence,1);
        // Narrowing to byte keeps the low 8 bits, so ids above 127 change on the wire; for
        // example, 200 becomes -56.
        byte lastByte = (byte) headId;
        pb.writeByte(lastByte);
        return pb.buffer;
    }


    public HeadOnV2RequestCommand(int headId) {
        // This ties the request to the HeadOnV2 message type through ClassFilter and ClassRefs
        // rather than a command group.
        super(new ClassFilter(ClassRefs.forClass(HeadOnV2.class)));
        this.headId = headId;
    }



    public String toString() { return SpecialEffectsUtils.concatWithIntAndSuffix("HeadOnV2Request(headId=", headId, ")"); }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HeadOnV2RequestCommand)) return false;
        HeadOnV2RequestCommand other = (HeadOnV2RequestCommand) o;
        if (headId != other.headId) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(headId);
        return result;
    }
}
