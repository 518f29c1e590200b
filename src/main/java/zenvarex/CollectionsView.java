/*
 * Adapter that lets shared view code work on either an ArrayMap or an ArraySet, choosing by kind
 * in every operation. Map targets read keys and values from one interleaved array, set targets
 * treat each element as both key and value, and map-only operations throw
 * UnsupportedOperationException for sets.
 */
package zenvarex;

import views.CollectionsViewBase;

import java.util.Map;

public final class CollectionsView extends CollectionsViewBase {
    @Override
    public final void colPut(Object key, Object value) {
        switch (kind) {
            case 0:
                ((ArrayMap) target).put(key, value);
                break;
            // Sets have no values, so only the key is added.
            default:
                ((ArraySet) target).add(key);
        }
    }

    @Override
    public final Object colTakeAt(int index, int offset) {
        switch (kind) {
            case 0:
                // Keys sit at even slots and values at odd ones, so offset 0 picks the key and 1
                // the value; index 2 with offset 1 reads slot 5.
                return ((ArrayMap) target).keysAndValues[(index << 1) + offset];
            default:
                // A set has one element per index, so offset is ignored.
                return ((ArraySet) target).values[index];
        }
    }

    @Override
    public final Map colTargetMap() {
        switch (kind) {
            case 0:
                return (ArrayMap) target;
            default:
                throw new UnsupportedOperationException("not a map");
        }
    }

    @Override
    public final int colElementPresenceIndex(Object key) {
        switch (kind) {
            case 0:
                return ((ArrayMap) target).keyIndex(key);
            default:
                return ((ArraySet) target).indexOf(key);
        }
    }

    @Override
    public final int colGetSize() {
        switch (kind) {
            case 0:
                return ((ArrayMap) target).entryCount;
            default:
                return ((ArraySet) target).size;
        }
    }

    @Override
    public final void colRemoveAt(int i) {
        switch (kind) {
            case 0:
                ((ArrayMap) target).removeEntryAt(i);
                break;
            default:
                ((ArraySet) target).removeAt(i);
        }
    }

    @Override
    public final int indexOfValue(Object obj) {
        switch (kind) {
            case 0:
                return ((ArrayMap) target).valueIndex(obj);
            default:
                // For a set the element itself serves as the value, so the ordinary element lookup
                // answers this.
                return ((ArraySet) target).indexOf(obj);
        }
    }

    @Override
    public final void clear() {
        switch (kind) {
            case 0:
                ((ArrayMap) target).clear();
                break;
            default:
                ((ArraySet) target).clear();
        }
    }

    @Override
    public final Object colSetValue(int i, Object value) {
        switch (kind) {
            case 0:
                return ((ArrayMap) target).setValueAt(i, value);
            default:
                throw new UnsupportedOperationException("not a map");
        }
    }

    // 0 when the target is an ArrayMap, otherwise an ArraySet
    public final int kind;
    public final Object target;

    /**
     * kind must match target's class, since each method casts target by kind without checking.
     */
    public CollectionsView(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }
}
