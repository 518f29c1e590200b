/*
 * Set kept as two parallel arrays, element hashes in ascending order with the elements beside
 * them, so lookup is a binary search on the hash followed by an equals scan over any run of equal
 * hashes. Inserts and removals shift array tails; capacity grows to 4, then 8, then by half.
 * Arrays of length 4 and 8 are pooled in two static, lock-guarded caches that recycle feeds and
 * allocate draws from. Iteration goes through a lazily created CollectionsView of kind 1.
 */
package zenvarex;

import lambdas.ViewBindings;
import views.CollectionsViewBase;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ArraySet implements Collection, Set {
    /**
     * Head of a pool of spare 4-slot arrays: each pooled Object array holds the next pooled array
     * in slot 0 and its hash array in slot 1; cache4Size counts them, and both change only under
     * the ArraySet class lock.
     */
    public static Object[] cache4;
    public static int cache4Size;
    /**
     * Same pool for 8-slot arrays, kept apart so a request only gets an array of exactly the size
     * it asked for.
     */
    public static Object[] cache8;
    public static int cache8Size;
    /**
     * Shared zero-length arrays used by empty sets; they never enter the pools because only
     * lengths 4 and 8 are pooled.
     */
    public static final int[] EMPTY_HASHES = new int[0];
    public static final Object[] EMPTY_VALUES = new Object[0];

    public ArraySet(int capacity) {
        // Zero capacity takes the shared empty arrays; any other size goes through allocate and
        // may reuse a pooled pair.
        if (capacity == 0) {
            this.hashes = EMPTY_HASHES;
            this.values = EMPTY_VALUES;
        } else {
            allocate(capacity);
        }
        this.size = 0;
    }

    /**
     * Parks a pair of arrays for reuse when their length is 4 or 8 and that pool holds fewer than
     * 10; other lengths, and pairs beyond the limit, are dropped. Callers must stop using the
     * arrays, since slots 0 and 1 become pool links.
     */
    public static void recycle(int[] hashArray, Object[] valueArray, int count) {
        if (hashArray.length == 8) {
            synchronized (ArraySet.class) {
                if (cache8Size < 10) {
                    valueArray[0] = cache8;
                    valueArray[1] = hashArray;
                    // Clears slots 2 up to count - 1 so pooled arrays do not keep elements alive;
                    // slots 0 and 1 already hold the links.
                    for (int index = count - 1; index >= 2; index--) {
                        valueArray[index] = null;
                    }
                    cache8 = valueArray;
                    cache8Size++;
                }
            }
            return;
        }
        if (hashArray.length == 4) {
            synchronized (ArraySet.class) {
                if (cache4Size < 10) {
                    valueArray[0] = cache4;
                    valueArray[1] = hashArray;
                    for (int index = count - 1; index >= 2; index--) {
                        valueArray[index] = null;
                    }
                    cache4 = valueArray;
                    cache4Size++;
                }
            }
        }
    }

    /**
     * Replaces hashes and values with arrays of the given capacity, popping a pooled pair for 4 or
     * 8 when one exists; nothing is copied, so callers hold on to the old arrays and copy from
     * them.
     */
    public final void allocate(int capacity) {
        Object[] cached;
        if (capacity == 8) {
            synchronized (ArraySet.class) {
                cached = cache8;
                if (cached != null) {
                    this.values = cached;
                    cache8 = (Object[]) cached[0];
                    this.hashes = (int[]) cached[1];
                    // Clearing the link slots leaves the popped array with no pointers back into
                    // the pool.
                    cached[1] = null;
                    cached[0] = null;
                    cache8Size--;
                } else {
                    this.hashes = new int[capacity];
                    this.values = new Object[capacity];
                }
            }
        } else {
            if (capacity != 4) {
                this.hashes = new int[capacity];
                this.values = new Object[capacity];
                return;
            }
            synchronized (ArraySet.class) {
                cached = cache4;
                if (cached != null) {
                    this.values = cached;
                    cache4 = (Object[]) cached[0];
                    this.hashes = (int[]) cached[1];
                    cached[1] = null;
                    cached[0] = null;
                    cache4Size--;
                } else {
                    this.hashes = new int[capacity];
                    this.values = new Object[capacity];
                }
            }
        }
    }

    /**
     * Adds obj unless an equal element is present and reports whether the set changed; null is
     * stored with hash 0.
     */
    @Override
    public final boolean add(Object obj) {
        int index;
        int hash;
        if (obj == null) {
            index = indexOfNull();
            hash = 0;
        } else {
            hash = obj.hashCode();
            index = findIndex(obj, hash);
        }
        if (index >= 0) {
            return false;
        }
        // A negative search result is the complement of the slot that keeps hashes ascending; -3
        // means insert at index 2.
        int insertAt = ~index;
        int oldSize = this.size;
        int[] oldHashes = this.hashes;
        if (oldSize >= oldHashes.length) {
            // Below 4 elements the new capacity is 4, from 4 to 7 it is 8, and from 8 on it is
            // size × 1.5, so 8 becomes 12.
            int newCapacity = 4;
            if (oldSize >= 8) {
                newCapacity = (oldSize >> 1) + oldSize;
            } else if (oldSize >= 4) {
                newCapacity = 8;
            }
            Object[] oldValues = this.values;
            allocate(newCapacity);
            int[] newHashes = this.hashes;
            if (newHashes.length > 0) {
                System.arraycopy(oldHashes, 0, newHashes, 0, oldHashes.length);
                System.arraycopy(oldValues, 0, this.values, 0, oldValues.length);
            }
            // The old arrays go to the pool only after their contents were copied, because recycle
            // overwrites their first slots.
            recycle(oldHashes, oldValues, this.size);
        }
        int currentSize = this.size;
        // Shifts everything from insertAt one slot right to open a gap; nothing moves when
        // appending at the end.
        if (insertAt < currentSize) {
            int[] currentHashes = this.hashes;
            int next = insertAt + 1;
            System.arraycopy(currentHashes, insertAt, currentHashes, next, currentSize - insertAt);
            Object[] currentValues = this.values;
            System.arraycopy(currentValues, insertAt, currentValues, next, this.size - insertAt);
        }
        this.hashes[insertAt] = hash;
        this.values[insertAt] = obj;
        this.size++;
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        int required = this.size + collection.size();
        int[] oldHashes = this.hashes;
        boolean changed = false;
        if (oldHashes.length < required) {
            Object[] oldValues = this.values;
            allocate(required);
            int currentSize = this.size;
            if (currentSize > 0) {
                System.arraycopy(oldHashes, 0, this.hashes, 0, currentSize);
                System.arraycopy(oldValues, 0, this.values, 0, this.size);
            }
            recycle(oldHashes, oldValues, this.size);
        }
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            changed |= add(iterator.next());
        }
        return changed;
    }

    // Returns the index of obj, or the complement of the position where it would be inserted.
    public final int findIndex(Object obj, int hash) {
        int currentSize = this.size;
        if (currentSize == 0) {
            return -1;
        }
        // The search may land on any slot of a run of equal hashes, so neighbours on both sides
        // must be checked with equals.
        int found = ViewBindings.binarySearch(this.hashes, currentSize, hash);
        if (found < 0 || obj.equals(this.values[found])) {
            return found;
        }
        int end = found + 1;
        while (end < currentSize && this.hashes[end] == hash) {
            if (obj.equals(this.values[end])) {
                return end;
            }
            end++;
        }
        for (int before = found - 1; before >= 0 && this.hashes[before] == hash; before--) {
            if (obj.equals(this.values[before])) {
                return before;
            }
        }
        // Not found: the insertion point is just past the run. With hashes 3, 5, 5, 9 and a new
        // object of hash 5, end stops at 3 and ~3 = -4 is returned, so add inserts at index 3.
        return ~end;
    }

    @Override
    public final void clear() {
        // Releases the arrays to the pool and falls back to the shared empty arrays; an empty set
        // is left untouched.
        int currentSize = this.size;
        if (currentSize != 0) {
            recycle(this.hashes, this.values, currentSize);
            this.hashes = EMPTY_HASHES;
            this.values = EMPTY_VALUES;
            this.size = 0;
        }
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any Set of the same size containing each of these elements counts as equal, so this can
        // equal a HashSet.
        if (obj instanceof Set) {
            Set set = (Set) obj;
            if (this.size != set.size()) {
                return false;
            }
            int i = 0;
            while (i < this.size) {
                try {
                    if (!set.contains(this.values[i])) {
                        return false;
                    }
                    i++;
                } catch (ClassCastException | NullPointerException e) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Same search as findIndex but for null, which is stored with hash 0 and matched by == because
     * null has no equals.
     */
    public final int indexOfNull() {
        int currentSize = this.size;
        if (currentSize == 0) {
            return -1;
        }
        int found = ViewBindings.binarySearch(this.hashes, currentSize, 0);
        if (found < 0 || this.values[found] == null) {
            return found;
        }
        int end = found + 1;
        while (end < currentSize && this.hashes[end] == 0) {
            if (this.values[end] == null) {
                return end;
            }
            end++;
        }
        for (int before = found - 1; before >= 0 && this.hashes[before] == 0; before--) {
            if (this.values[before] == null) {
                return before;
            }
        }
        return ~end;
    }

    /**
     * Removes and returns the element at index. A set left empty drops to the shared empty arrays;
     * one with capacity above 8 and size under a third of it moves to smaller arrays; otherwise
     * the tail shifts left in place.
     */
    public final Object removeAt(int index) {
        Object[] oldValues = this.values;
        Object removed = oldValues[index];
        int oldSize = this.size;
        if (oldSize <= 1) {
            recycle(this.hashes, oldValues, oldSize);
            this.hashes = EMPTY_HASHES;
            this.values = EMPTY_VALUES;
            this.size = 0;
        } else {
            int[] oldHashes = this.hashes;
            int length = oldHashes.length;
            // Shrink target is 8, or size × 1.5 when more than 8 elements were present; capacity
            // 30 holding 9 moves to 13 slots.
            int newCapacity = 8;
            if (length > 8 && oldSize < oldHashes.length / 3) {
                if (oldSize > 8) {
                    newCapacity = oldSize + (oldSize >> 1);
                }
                allocate(newCapacity);
                // size is lowered first so newSize is the count after removal, and the parts
                // before and after index are copied around the gap.
                this.size--;
                if (index > 0) {
                    System.arraycopy(oldHashes, 0, this.hashes, 0, index);
                    System.arraycopy(oldValues, 0, this.values, 0, index);
                }
                int newSize = this.size;
                if (index < newSize) {
                    int next = index + 1;
                    System.arraycopy(oldHashes, next, this.hashes, index, newSize - index);
                    System.arraycopy(oldValues, next, this.values, index, this.size - index);
                }
            } else {
                int newSize = oldSize - 1;
                this.size = newSize;
                if (index < newSize) {
                    int[] currentHashes = this.hashes;
                    int next = index + 1;
                    System.arraycopy(currentHashes, next, currentHashes, index, newSize - index);
                    Object[] currentValues = this.values;
                    System.arraycopy(currentValues, next, currentValues, index, this.size - index);
                }
                // Clears the vacated last slot so the array does not keep the removed element
                // alive.
                this.values[this.size] = null;
            }
        }
        return removed;
    }

    /**
     * Sum of element hashes, null counting 0, which agrees with how other Set types hash and so
     * with equals.
     */
    @Override
    public final int hashCode() {
        int[] currentHashes = this.hashes;
        int currentSize = this.size;
        int sum = 0;
        for (int i = 0; i < currentSize; i++) {
            sum += currentHashes[i];
        }
        return sum;
    }

    /**
     * Creates the CollectionsView and key view on first use and reuses them afterwards; kind 1
     * marks the target as a set.
     */
    @Override
    public final Iterator iterator() {
        if (this.collections == null) {
            this.collections = new CollectionsView(this, 1);
        }
        CollectionsViewBase view = this.collections;
        if (view.keySetView == null) {
            view.keySetView = new SetView(view, 1);
        }
        return ((SetView) view.keySetView).iterator();
    }

    @Override
    public final boolean remove(Object obj) {
        int indexOf = indexOf(obj);
        if (indexOf >= 0) {
            removeAt(indexOf);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        Iterator it = collection.iterator();
        boolean changed = false;
        while (it.hasNext()) {
            changed |= remove(it.next());
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        boolean changed = false;
        // Walks backwards because removeAt shifts later elements left; going forward would skip
        // the element moved into the current slot.
        for (int i = this.size - 1; i >= 0; i--) {
            if (!collection.contains(this.values[i])) {
                removeAt(i);
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Object[] toArray() {
        int currentSize = this.size;
        Object[] result = new Object[currentSize];
        System.arraycopy(this.values, 0, result, 0, currentSize);
        return result;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public final boolean isEmpty() {
        return this.size <= 0;
    }

    @Override
    public final String toString() {
        if (isEmpty()) {
            return "{}";
        }
        // Starts the buffer at about 14 characters per element to limit regrowth.
        StringBuilder sb = new StringBuilder(this.size * 14);
        sb.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            Object obj = this.values[i];
            // A set containing itself prints a marker instead of recursing into its own toString.
            if (obj != this) {
                sb.append(obj);
            } else {
                sb.append("(this Set)");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final Object[] toArray(Object[] array) {
        // A too-small array is replaced by a new one of the same component type, so a String[]
        // argument still yields a String[].
        if (array.length < this.size) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), this.size);
        }
        System.arraycopy(this.values, 0, array, 0, this.size);
        // When the array has room to spare, the slot after the last element is set to null to mark
        // the end.
        if (array.length > this.size) {
            array[this.size] = null;
        }
        return array;
    }

    /**
     * Dispatches on null because null has no hashCode; every membership check goes through here.
     */
    public final int indexOf(Object obj) {
        return obj == null ? indexOfNull() : findIndex(obj, obj.hashCode());
    }
    /**
     * Ascending for the first size slots, hashes[i] belonging to values[i]; slots at or beyond
     * size are spare capacity.
     */
    public int[] hashes;
    public CollectionsView collections;
    public int size;
    public Object[] values;
}
