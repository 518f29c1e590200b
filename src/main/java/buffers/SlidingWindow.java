/*
 * Keeps the newest capacity values as the slice storage[start, end) of a flat array, so get reads
 * storage[start + index] with no wrap-around. add writes at end and, when that leaves more than
 * capacity values, nulls the oldest slot and moves start forward. When end reaches the array's
 * length, add first copies the live slice to index 0 and clears the rest. Once the window is full,
 * this copy happens once every storageSize - capacity + 1 adds. With storage 4 and capacity 2,
 * that is every third add.
 */
package buffers;

import java.util.Arrays;

/**
 * The last capacity values added, oldest first; adding to a full window drops the oldest value.
 * The values sit in an array of the given storage size, which is compacted only when it is used up.
 */
public final class SlidingWindow {
    /**
     * How many values the window holds at most.
     */
    public final int capacity;

    private final Object[] storage;
    private int start;
    private int end;

    public SlidingWindow(int storageSize, int capacity) {
        // Equal sizes are allowed, but then every add to a full window copies the whole window.
        if (capacity <= 0 || storageSize < capacity) {
            throw new IllegalArgumentException("Window of " + capacity + " values needs a storage of at least that size, got " + storageSize);
        }
        this.capacity = capacity;
        this.storage = new Object[storageSize];
    }

    /**
     * @return the number of values in the window, at most capacity.
     */
    public final int size() {
        return end - start;
    }

    /**
     * @param index 0 for the oldest value.
     */
    public final Object get(int index) {
        if (index < 0 || index >= size()) {
            throw new IndexOutOfBoundsException("Index " + index + " outside a window of " + size() + " values");
        }
        return storage[start + index];
    }

    /**
     * Adds the value as the newest one, dropping the oldest when the window is full.
     */
    public final void add(Object value) {
        if (end == storage.length) {
            if (size() == capacity) {
                // Dropping the oldest value before compacting means the copy moves only capacity -
                // 1 values, and the new value lands right after them.
                storage[start++] = null;
            }
            // Moves the window's values to the front of the storage.
            int size = size();
            System.arraycopy(storage, start, storage, 0, size);
            // Clearing the tail keeps every slot outside [start, end) null, so values that left
            // the window are no longer referenced.
            Arrays.fill(storage, size, storage.length, null);
            start = 0;
            end = size;
        }
        storage[end++] = value;
        // Reached only when the window was already full and no compaction ran. With capacity 2,
        // storage 4 and values at 1..2, the add fills slot 3 and drops slot 1.
        if (size() > capacity) {
            storage[start++] = null;
        }
    }
}
