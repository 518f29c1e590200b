/*
 * Allocates a byte array of exactly the header plus the payload and writes the header through
 * PacketBuffer, leaving the payload for the caller to fill.
 */
package transport;

import buffer.PacketBuffer;

/**
 * Starts outgoing device packets: a header holding the message id and the sequence, followed by
 * room for the payload.
 */
public final class PacketFactory {
    /**
     * Two little-endian message id bytes and one sequence byte.
     */
    public static final int HEADER_SIZE = 3;

    private PacketFactory() {
    }

    /**
     * Returns a buffer sized for the header and payloadLength payload bytes, with the header
     * written and the position at the first payload byte. Read ids carry 0x8000, so the id takes
     * two bytes; only the low byte of sequence is sent.
     */
    public static PacketBuffer newPacket(int id, int sequence, int payloadLength) {
        // e.g. payloadLength 4 gives a 7-byte array; a negative total throws
        // NegativeArraySizeException.
        PacketBuffer buffer = new PacketBuffer(new byte[HEADER_SIZE + payloadLength]);
        buffer.writeNumber(id, 2);
        // The cast keeps the low 8 bits, so sequence 257 is sent as 1.
        buffer.writeByte((byte) sequence);
        return buffer;
    }
}
