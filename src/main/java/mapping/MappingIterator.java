/*
 * Lazily maps each element of a source iterator through a mapping function, one element per next
 * call. Kind 0 takes an iterator and a Function1 directly. Kind 1 takes a MappedList, iterates its
 * values as a Sequence and applies that list's mapper. hasNext asks only the source, and removal
 * is always refused.
 */
package mapping;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;
import sequences.MappedList;
import kotlin.sequences.Sequence;

public final class MappingIterator implements Iterator, KMappedMarker {
    public final int kind;
    public final Object mapper;
    public final Iterator source;

    public MappingIterator(Iterator iterator, Function1 mapper) {
        this.kind = 0;
        this.source = iterator;
        this.mapper = mapper;
    }

    public MappingIterator(MappedList mappedList) {
        this.kind = 1;
        this.mapper = mappedList;
        // values must be a Sequence, or this cast throws ClassCastException at construction.
        this.source = ((Sequence) mappedList.values).iterator();
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                return source.hasNext();
            default:
                return source.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0:
                return ((Function1) mapper).invoke(source.next());
            default:
                return ((MappedList)mapper).mapper.invoke(source.next());
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
