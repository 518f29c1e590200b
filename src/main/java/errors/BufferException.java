/*
 * A checked exception, so every method that can hit it must catch or declare it. The message and
 * kind are both fixed in the constructor.
 */
package errors;

/**
 * Thrown when a packet write or read would run past the end of the buffer.
 */
public final class BufferException extends Exception {
    /**
     * 1 for a write past the end of a PacketBuffer, 2 for a read past the limit of a ByteReader.
     */
    public final int kind;

    public BufferException(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
