/*
 * Presents a CollectionsViewBase as a java.util.Set. Kind 0 acts as the entry set, iterated by
 * MapIterator, and any other kind acts as the key set, iterated by ArrayIterator over offset 0.
 * Size, lookups, additions, removals and clear all go straight to the view's col* operations. The
 * set holds no copy and always reflects the backing collection.
 */
package zenvarex;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import views.CollectionsViewBase;

/**
 * The entry set (kind 0) or the key set (kind 1) of a CollectionsViewBase, reading and writing
 * through it.
 */
public final class SetView extends AbstractSet {
    public final CollectionsViewBase view;
    public final int kind;

    public SetView(CollectionsViewBase view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        // Each call makes a fresh iterator bound to view through inner-class creation.
        return kind == 0 ? view.new MapIterator() : view.new ArrayIterator(0);
    }

    @Override
    public int size() {
        return view.colGetSize();
    }

    @Override
    public boolean contains(Object obj) {
        if (kind != 0) {
            return view.colElementPresenceIndex(obj) >= 0;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        // An entry counts as contained only if its key is present and the stored value matches,
        // with null matching only null.
        int index = view.colElementPresenceIndex(entry.getKey());
        if (index < 0) {
            return false;
        }
        Object value = view.colTakeAt(index, 1);
        return value == null ? entry.getValue() == null : value.equals(entry.getValue());
    }

    /**
     * Only the entry set takes additions, each put into the backing map; the key set has no values
     * to add.
     */
    @Override
    public boolean add(Object obj) {
        if (kind != 0) {
            throw new UnsupportedOperationException();
        }
        Map.Entry entry = (Map.Entry) obj;
        int before = view.colGetSize();
        view.colPut(entry.getKey(), entry.getValue());
        // A put that only replaces a value leaves the size unchanged, so add returns false. A new
        // key grows the size and add returns true.
        return before != view.colGetSize();
    }

    @Override
    public boolean addAll(Collection collection) {
        if (kind != 0) {
            throw new UnsupportedOperationException();
        }
        boolean changed = false;
        for (Object obj : collection) {
            // |= does not stop at the first true, so every element is added.
            changed |= add(obj);
        }
        return changed;
    }

    @Override
    public boolean remove(Object obj) {
        if (kind == 0) {
            throw new UnsupportedOperationException();
        }
        // Removes by key lookup. A missing key returns false without touching the backing map.
        int index = view.colElementPresenceIndex(obj);
        if (index >= 0) {
            view.colRemoveAt(index);
            return true;
        }
        return false;
    }

    @Override
    public void clear() {
        // Clears the whole backing collection, whichever kind this set is.
        view.clear();
    }
}
