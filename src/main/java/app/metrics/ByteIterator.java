/*
 * Walks a ByteString byte by byte, with position advancing from zero up to the size captured at
 * construction.
 */
package app.metrics;

import java.util.NoSuchElementException;

public final class ByteIterator extends ByteIteratorBase {
    public final ByteString source;
    public int position = 0;
    public final int length;

    public ByteIterator(ByteString byteString) {
        super();
        source = byteString;
        length = byteString.size();
    }


    @Override
    public final boolean hasNext() {
        return position < length;
    }

    @Override
    public final byte nextByte() {
        int current = position;
        // Reading past the end throws NoSuchElementException instead of returning a byte.
        if (current >= length) {throw new NoSuchElementException();}
        position = current + 1;
        return source.byteAt(current);
    }
}
