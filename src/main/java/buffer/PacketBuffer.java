/*
 * Writes single bytes and little-endian integers in sequence into a fixed array, bounded only by
 * the array's length. Each write calls ensureRemaining for its whole size before touching the
 * array, so a write that does not fit throws and leaves both buffer and position unchanged.
 */
package buffer;

import errors.BufferException;

import j1.u_2;

public final class PacketBuffer {
    public static final PacketBufferCompanion Companion = new PacketBufferCompanion();
    public final byte[] buffer;
    public int position;

    public PacketBuffer(byte[] bArr) {
        this.buffer = bArr;
    }

    public final void ensureRemaining(int size) {
        try {
            // Throws BufferException with code 1 when the write would run past the end; e.g.
            // position 6 and size 4 in an array of length 8.
            if (this.position + size > this.buffer.length) {
                int i2 = this.position;
                int length = this.buffer.length;
                StringBuilder n = u_2.n("Position ", i2, ", requested size ", size, ", buffer size ");
                n.append(length);
                throw new BufferException(n.toString(), 1);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void writeByte(byte b) {
        ensureRemaining(1);
        byte[] bArr = this.buffer;
        int i2 = this.position;
        // The position is set directly, with no range check of its own.
        this.position = i2 + 1;
        bArr[i2] = b;
    }

    // Writes the lowest size bytes of value, least significant byte first.
    public final void writeNumber(long value, int size) {
        ensureRemaining(size);
        for (int i2 = 0; i2 < size; i2++) {
            byte[] bArr = this.buffer;
            int i3 = this.position;
            this.position = i3 + 1;
            // Value 0x1234 with size 2 stores 0x34 and then 0x12.
            bArr[i3] = (byte) ((int) ((value >> (i2 * 8)) & 255));
        }
    }

    public final void writeShort(short s) {
        // Masking to 16 bits writes -1 as 0xFFFF, that is, two 0xFF bytes.
        writeNumber(65535 & ((long) s), 2);
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
