/*
 * Passes get and size to the wrapped list without copying it, so later changes to that list show
 * through this view.
 */
package app.metrics;

import java.util.AbstractList;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Unmodifiable view of a LazyStringList: reads go to the list, every change is refused.
 */
public final class ImmutableStringList extends AbstractList implements RandomAccess {
    public final LazyStringList list;

    public ImmutableStringList(LazyStringList list) {
        this.list = list;
    }

    /**
     * add, set and remove are not overridden here, so AbstractList's defaults throw
     * UnsupportedOperationException.
     */
    @Override
    public final Object get(int index) {
        return list.get(index);
    }

    @Override
    public final int size() {
        return list.size();
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new ImmutableStringIterator(this, index);
    }
}
