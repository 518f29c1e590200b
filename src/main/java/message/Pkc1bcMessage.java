/*
 * Message carrying only an integer id: equality, hashing and text form use id alone, and encoding
 * yields a 20-byte array with the id written into it.
 */
package message;

import app.gesture.SpecialEffectsUtils;

import buffer.PacketBuffer;

import java.util.Objects;

/**
 * Message class for PKC1BC.
 *
 * @param id Id of the message.
 */
public final class Pkc1bcMessage implements EncodableMessage {

    public final int id;
    public static final Companion Companion = new Companion();

    public Pkc1bcMessage(int id) {
        super();
        this.id = id;
    }

    @Override
    public final String toString() {
        return SpecialEffectsUtils.concatWithIntAndSuffix("PKC1bc(id=", id, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pkc1bcMessage)) {
            return false;
        } else {
            Pkc1bcMessage otherMessage = (Pkc1bcMessage) other;
            return this.id == otherMessage.id;
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.id);
    }

    @Override
    public final byte[] encode() {
        Objects.requireNonNull(PacketBuffer.Companion);
        // The array is sized to 20 bytes and starts zero-filled; whatever writeNumber does not
        // touch stays zero.
        byte[] idArray = new byte[20];
        PacketBuffer buffer1 = new PacketBuffer(idArray);
        buffer1.writeNumber(this.id, 2);
        // The buffer is discarded; the caller receives the backing array that was passed to its
        // constructor.
        return idArray;
    }
}
