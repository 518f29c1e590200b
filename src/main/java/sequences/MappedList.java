/*
 * Maps a Kotlin sequence lazily: no element is transformed until an iterator reads it, and each
 * element goes through mapper once per read.
 */
package sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import mapping.MappingIterator;

/**
 * A sequence whose elements are those of values, each passed through mapper as it is read.
 */
public final class MappedList implements Sequence {
    public final Sequence values;
    public final Function1 mapper;

    public MappedList(Sequence values, Function1 mapper) {
        this.values = values;
        this.mapper = mapper;
    }

    @Override
    public Iterator iterator() {
        // Each call builds a new MappingIterator and hands it this whole object, from which it
        // takes both values and mapper.
        return new MappingIterator(this);
    }
}
