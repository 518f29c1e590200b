/*
 * Map built on ArrayMapBase that adds lazily built entry, key and value views plus bulk copying.
 * All views share one CollectionsView of kind 0, created on first use and kept in the collections
 * field, so repeated calls return the same view objects.
 */
package zenvarex;

import views.CollectionsViewBase;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ArrayMap extends ArrayMapBase implements Map {
    public ArrayMap() {}

    @Override
    public final Set entrySet() {
        CollectionsViewBase view = getCollections();
        if (view.entrySetView == null) {
            view.entrySetView = new SetView(view, 0);
        }
        return (SetView) view.entrySetView;
    }

    @Override
    public final Set keySet() {
        CollectionsViewBase view = getCollections();
        if (view.keySetView == null) {
            view.keySetView = new SetView(view, 1);
        }
        return (SetView) view.keySetView;
    }

    public final CollectionsViewBase getCollections() {
        if (collections == null) {
            collections = new CollectionsView(this, 0);
        }
        return collections;
    }

    @Override
    public final void putAll(Map map) {
        // Grows storage once for the worst case, where no key of map is already present, before
        // putting entries one at a time.
        ensureCapacity(map.size() + entryCount);
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection values() {
        CollectionsViewBase view = getCollections();
        if (view.valuesView == null) {
            view.valuesView = new ValuesView(view);
        }
        return (ValuesView) view.valuesView;
    }

    public CollectionsView collections;

    public ArrayMap(int capacity) {
        super(capacity);

    }

    public ArrayMap(ArrayMapBase other) {
        if (other != null) {
            int otherSize = other.entryCount;
            // While this map is still empty, the other map's hash array and interleaved key and
            // value array can be copied as is, two object slots per entry, so three entries copy
            // six slots.
            ensureCapacity(this.entryCount + otherSize);
            if (this.entryCount == 0) {
                if (otherSize > 0) {
                    System.arraycopy(other.keyHashes, 0, this.keyHashes, 0, otherSize);
                    System.arraycopy(other.keysAndValues, 0, this.keysAndValues, 0, otherSize << 1);
                    this.entryCount = otherSize;
                }
                return;
            }
            // Otherwise each entry goes through put, which merges it with the entries already
            // here.
            for (int i = 0; i < otherSize; i++) {
                put(other.keyAt(i), other.valueAt(i));
            }
        }
    }
}
