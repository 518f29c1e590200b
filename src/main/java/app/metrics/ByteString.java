/*
 * Holds a private copy of the caller's bytes and exposes only size and byteAt, so the array itself
 * never leaves the object.
 */
package app.metrics;

import java.util.Arrays;

/**
 * Immutable sequence of bytes, read one byte at a time through ByteIterator.
 */
public final class ByteString {
    private final byte[] bytes;

    public ByteString(byte[] bytes) {
        // A copy, so later changes to the caller's array cannot reach this value.
        this.bytes = Arrays.copyOf(bytes, bytes.length);
    }

    public final int size() {
        return bytes.length;
    }

    public final byte byteAt(int index) {
        return bytes[index];
    }
}
