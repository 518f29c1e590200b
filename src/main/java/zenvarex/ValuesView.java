/*
 * Presents the values of a CollectionsViewBase as a java.util collection. Every query and removal
 * goes to the view, so this class keeps no state beyond that reference.
 */
package zenvarex;

import java.util.AbstractCollection;
import java.util.Iterator;

import views.CollectionsViewBase;

/**
 * The values of a CollectionsViewBase as a collection, reading and removing through it.
 */
public final class ValuesView extends AbstractCollection {
    public final CollectionsViewBase view;

    public ValuesView(CollectionsViewBase view) {
        this.view = view;
    }

    @Override
    public Iterator iterator() {
        return view.new ArrayIterator(1);
    }

    @Override
    public int size() {
        return view.colGetSize();
    }

    @Override
    public boolean contains(Object obj) {
        return view.indexOfValue(obj) >= 0;
    }

    @Override
    public boolean remove(Object obj) {
        // Only the entry at the index that indexOfValue returns is removed, so one call removes at
        // most one matching value; a negative index leaves the view untouched.
        int index = view.indexOfValue(obj);
        if (index >= 0) {
            view.colRemoveAt(index);
            return true;
        }
        return false;
    }

    @Override
    public void clear() {
        view.clear();
    }
}
