/*
 * Implements a map over two parallel arrays. Keys are found with ViewBindings.binarySearch over
 * the sorted hashes, and array ranges are shifted to keep the hashes sorted on insert and remove.
 * keyIndex sends null keys to indexOfNull and all others to indexOf. A negative result is the
 * complement of the insertion point, which put turns back into a position. A lookup costs a binary
 * search plus a walk over the keys sharing its hash, while an insert or remove costs a shift of
 * the later entries.
 */
package zenvarex;

import lambdas.ViewBindings;

import java.util.Map;

/**
 * A map kept in two arrays: keyHashes, sorted ascending for binary search, and keysAndValues, with
 * the key of entry i in slot 2i and its value in slot 2i+1. Only the first entryCount entries are
 * live.
 */
public class ArrayMapBase {
    /**
     * The length of this array is the capacity in entries. keysAndValues is always twice as long.
     */
    public int[] keyHashes;
    public Object[] keysAndValues;
    public int entryCount;

    public ArrayMapBase() {
        // Starts on the shared static ArraySet arrays instead of allocating its own.
        this.keyHashes = ArraySet.EMPTY_HASHES;
        this.keysAndValues = ArraySet.EMPTY_VALUES;
        this.entryCount = 0;
    }

    public ArrayMapBase(int capacity) {
        // Zero reuses the shared arrays. Any other capacity allocates that many hashes and two
        // object slots per entry, so 5 gives 5 hashes and 10 slots.
        if (capacity == 0) {
            this.keyHashes = ArraySet.EMPTY_HASHES;
            this.keysAndValues = ArraySet.EMPTY_VALUES;
        } else {
            this.keyHashes = new int[capacity];
            this.keysAndValues = new Object[capacity << 1];
        }
        this.entryCount = 0;
    }

    /**
     * Index of the entry with this key and hash, or the complement of where it would be inserted.
     */
    public final int indexOf(Object key, int hash) {
        int count = this.entryCount;
        // An empty map returns -1, the complement of insertion point 0.
        if (count == 0) {
            return -1;
        }
        int found = ViewBindings.binarySearch(this.keyHashes, count, hash);
        // A negative search result passes through as the insertion complement. A hit on the same
        // key returns at once.
        if (found < 0 || key.equals(this.keysAndValues[found << 1])) {
            return found;
        }
        // Several keys can share a hash: the run of equal hashes is searched both ways.
        int end = found + 1;
        // The forward scan leaves end just past the run of equal hashes, so when no key matches,
        // ~end places a new key after the run. For example, hashes [3, 7, 7, 9] with found 1 and
        // no match stop end at 3, and the result is ~3 = -4.
        while (end < count && this.keyHashes[end] == hash) {
            if (key.equals(this.keysAndValues[end << 1])) {
                return end;
            }
            end++;
        }
        // The backward scan covers matches before the position the search landed on, which can be
        // anywhere inside the run.
        for (int before = found - 1; before >= 0 && this.keyHashes[before] == hash; before--) {
            if (key.equals(this.keysAndValues[before << 1])) {
                return before;
            }
        }
        return ~end;
    }

    /**
     * Same search as indexOf, matching the null key by identity among the hash-0 entries.
     */
    public final int indexOfNull() {
        int count = this.entryCount;
        if (count == 0) {
            return -1;
        }
        // Null keys are stored with hash 0, so only the hash-0 run is searched, and its slots are
        // compared by identity with null.
        int found = ViewBindings.binarySearch(this.keyHashes, count, 0);
        if (found < 0 || this.keysAndValues[found << 1] == null) {
            return found;
        }
        int end = found + 1;
        while (end < count && this.keyHashes[end] == 0) {
            if (this.keysAndValues[end << 1] == null) {
                return end;
            }
            end++;
        }
        for (int before = found - 1; before >= 0 && this.keyHashes[before] == 0; before--) {
            if (this.keysAndValues[before << 1] == null) {
                return before;
            }
        }
        return ~end;
    }

    public final int keyIndex(Object key) {
        // Null keys go to indexOfNull, because calling hashCode or equals on null would throw.
        return key == null ? indexOfNull() : indexOf(key, key.hashCode());
    }

    /**
     * Index of the first entry holding this value (compared with equals, null by identity), or -1.
     */
    public final int valueIndex(Object value) {
        // Values sit in the odd slots, so the loop starts at 1 and steps by 2. i >> 1 turns a slot
        // back into an entry index; slot 5 is entry 2. This is a linear scan over all live
        // entries.
        int slots = this.entryCount << 1;
        Object[] array = this.keysAndValues;
        for (int i = 1; i < slots; i += 2) {
            if (value == null ? array[i] == null : value.equals(array[i])) {
                return i >> 1;
            }
        }
        return -1;
    }

    /**
     * Grows the arrays, keeping the entries, so that at least minimumCapacity entries fit.
     */
    public final void ensureCapacity(int minimumCapacity) {
        // Does nothing when the arrays already fit, so it never shrinks them. Otherwise both
        // arrays are replaced and only the live prefix is copied.
        if (this.keyHashes.length < minimumCapacity) {
            int[] oldHashes = this.keyHashes;
            Object[] oldArray = this.keysAndValues;
            this.keyHashes = new int[minimumCapacity];
            this.keysAndValues = new Object[minimumCapacity << 1];
            // With no entries there is nothing to copy.
            if (this.entryCount > 0) {
                System.arraycopy(oldHashes, 0, this.keyHashes, 0, this.entryCount);
                System.arraycopy(oldArray, 0, this.keysAndValues, 0, this.entryCount << 1);
            }
        }
    }

    public final Object keyAt(int index) {
        // The index is not checked against entryCount, so callers keep it between 0 and size() -
        // 1.
        return this.keysAndValues[index << 1];
    }

    public final Object valueAt(int index) {
        return this.keysAndValues[(index << 1) + 1];
    }

    /**
     * Replaces the value of entry index and returns the old one.
     */
    public final Object setValueAt(int index, Object value) {
        // The value of entry index lives in slot 2*index+1; entry 3 uses slot 7.
        int slot = (index << 1) + 1;
        Object old = this.keysAndValues[slot];
        this.keysAndValues[slot] = value;
        return old;
    }

    public final boolean containsKey(Object key) {
        return keyIndex(key) >= 0;
    }

    public final boolean containsValue(Object value) {
        return valueIndex(value) >= 0;
    }

    public final Object get(Object key) {
        int index = keyIndex(key);
        // A missing key and a key mapped to null both return null. containsKey tells the two
        // apart.
        return index >= 0 ? this.keysAndValues[(index << 1) + 1] : null;
    }

    public final boolean isEmpty() {
        return this.entryCount <= 0;
    }

    public final int size() {
        return this.entryCount;
    }

    /**
     * Stores value under key and returns the value it replaced, or null for a new key.
     */
    public final Object put(Object key, Object value) {
        int hash;
        int index;
        // A null key gets hash 0, matching the run that indexOfNull searches.
        if (key == null) {
            hash = 0;
            index = indexOfNull();
        } else {
            hash = key.hashCode();
            index = indexOf(key, hash);
        }
        // An existing key only has its value replaced. Order and size stay as they are.
        if (index >= 0) {
            return setValueAt(index, value);
        }
        // ~index turns the negative search result back into the insertion position; -4 becomes 3.
        int insertAt = ~index;
        int count = this.entryCount;
        // Grows only when full: below 4 to 4, 4 to 7 to 8, then by half again.
        if (count >= this.keyHashes.length) {
            // A full map of 8 entries grows to 12, and one of 12 grows to 18. ensureCapacity
            // carries the live entries over before the shift below.
            int newCapacity = count >= 8 ? count + (count >> 1) : (count >= 4 ? 8 : 4);
            ensureCapacity(newCapacity);
        }
        // Inserting before the end shifts later hashes up by one and their key/value pairs up by
        // two slots, keeping the hashes sorted.
        if (insertAt < count) {
            System.arraycopy(this.keyHashes, insertAt, this.keyHashes, insertAt + 1, count - insertAt);
            System.arraycopy(this.keysAndValues, insertAt << 1, this.keysAndValues, (insertAt + 1) << 1, (count - insertAt) << 1);
        }
        this.keyHashes[insertAt] = hash;
        this.keysAndValues[insertAt << 1] = key;
        this.keysAndValues[(insertAt << 1) + 1] = value;
        this.entryCount++;
        // A new key returns null, the same as replacing a null value.
        return null;
    }

    /**
     * Removes the entry with this key and returns its value, or null when there was none.
     */
    public final Object remove(Object key) {
        int index = keyIndex(key);
        // A missing key returns null, as does removing a key whose value was null.
        return index >= 0 ? removeEntryAt(index) : null;
    }

    /**
     * Removes entry index, shifting the later entries down, and returns its value.
     */
    public final Object removeEntryAt(int index) {
        // The value is read before the shift overwrites its slot.
        Object old = this.keysAndValues[(index << 1) + 1];
        int count = this.entryCount;
        // Removing the only entry goes through clear, which drops back to the shared arrays
        // instead of keeping the capacity.
        if (count <= 1) {
            clear();
            return old;
        }
        int newCount = count - 1;
        // Removing the final entry needs no shift. Otherwise later entries move down by one and
        // pairs by two slots; removing entry 1 of 4 copies entries 2 and 3 down to 1 and 2.
        if (index < newCount) {
            System.arraycopy(this.keyHashes, index + 1, this.keyHashes, index, newCount - index);
            System.arraycopy(this.keysAndValues, (index + 1) << 1, this.keysAndValues, index << 1, (newCount - index) << 1);
        }
        // Clears the vacated last slots so they hold no references.
        this.keysAndValues[newCount << 1] = null;
        this.keysAndValues[(newCount << 1) + 1] = null;
        this.entryCount = newCount;
        return old;
    }

    public final void clear() {
        // An already empty map keeps its current arrays, including capacity reserved by the
        // constructor.
        if (this.entryCount > 0) {
            this.keyHashes = ArraySet.EMPTY_HASHES;
            this.keysAndValues = ArraySet.EMPTY_VALUES;
            this.entryCount = 0;
        }
    }

    /**
     * Equal to another ArrayMapBase or Map holding the same keys with equal values.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        try {
            if (obj instanceof ArrayMapBase) {
                ArrayMapBase other = (ArrayMapBase) obj;
                // Maps of different sizes differ. With equal sizes, it is enough that every key
                // here maps to an equal value there.
                if (this.entryCount != other.entryCount) {
                    return false;
                }
                for (int i = 0; i < this.entryCount; i++) {
                    Object key = keyAt(i);
                    Object mine = valueAt(i);
                    Object theirs = other.get(key);
                    // A null value matches only if the other side also maps the key to null. get
                    // alone cannot tell that from absence, hence the containsKey call.
                    if (mine == null ? theirs != null || !other.containsKey(key) : !mine.equals(theirs)) {
                        return false;
                    }
                }
                return true;
            }
            // Any java.util.Map is compared the same way, through its size, get and containsKey.
            if (obj instanceof Map) {
                Map other = (Map) obj;
                if (this.entryCount != other.size()) {
                    return false;
                }
                for (int i = 0; i < this.entryCount; i++) {
                    Object key = keyAt(i);
                    Object mine = valueAt(i);
                    Object theirs = other.get(key);
                    if (mine == null ? theirs != null || !other.containsKey(key) : !mine.equals(theirs)) {
                        return false;
                    }
                }
                return true;
            }
        } catch (ClassCastException | NullPointerException e) {
            // A Map whose get or containsKey throws on an unsupported key type or on null counts
            // as unequal instead of passing the exception on.
            return false;
        }
        return false;
    }

    /**
     * Sum over the entries of key hash XOR value hash, as Map requires.
     */
    @Override
    public int hashCode() {
        int result = 0;
        for (int i = 0; i < this.entryCount; i++) {
            Object value = valueAt(i);
            // keyHashes[i] is the key's hashCode, or 0 for null, so the sum equals the sum of
            // entry hashes that Map.hashCode uses. Entry order does not matter.
            result += this.keyHashes[i] ^ (value == null ? 0 : value.hashCode());
        }
        return result;
    }

    @Override
    public String toString() {
        if (isEmpty()) {
            return "{}";
        }
        // 28 characters per entry is only a starting capacity, and StringBuilder grows as needed.
        StringBuilder sb = new StringBuilder(this.entryCount * 28);
        sb.append('{');
        for (int i = 0; i < this.entryCount; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            Object key = keyAt(i);
            // A map held as its own key or value prints as (this Map) instead of recursing without
            // end.
            sb.append(key != this ? key : "(this Map)");
            sb.append('=');
            Object value = valueAt(i);
            sb.append(value != this ? value : "(this Map)");
        }
        sb.append('}');
        return sb.toString();
    }
}
