/*
 * Adapts a byte-producing iterator to Iterator: next boxes nextByte's result, and remove is
 * unsupported.
 */
package app.metrics;

import java.util.Iterator;

public abstract class ByteIteratorBase implements Iterator {
    @Override
    public final Object next() {
        return nextByte();
    }

    public abstract byte nextByte();

    @Override
    public final void remove() {throw new UnsupportedOperationException();}
}
