/*
 * Supplies the iterators for the set and collection views of an array-backed map. They are written
 * only against abstract col* operations that a subclass backs with its own arrays. ArrayIterator
 * walks keys or values by position, and MapIterator serves as the current Map.Entry. Both delete
 * through colRemoveAt and then fix their own counters, which assumes later entries shift down by
 * one.
 */
package views;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

/**
 * The entry-set, key-set and values views of an array-backed map or set, built once each on top of
 * the index-based col* operations that the backing collection supplies.
 */
public abstract class CollectionsViewBase {
    public Object entrySetView;
    public Object keySetView;
    public Object valuesView;

    /**
     * Adds or replaces a mapping. SetView.add compares colGetSize before and after to tell whether
     * a new key was added.
     */
    public abstract void colPut(Object key, Object value);

    /**
     * Offset 0 reads the key of entry index, offset 1 its value.
     */
    public abstract Object colTakeAt(int index, int offset);

    public abstract Map colTargetMap();

    /**
     * Returns the entry index for a key, or a negative number when absent. SetView treats any
     * negative result as missing.
     */
    public abstract int colElementPresenceIndex(Object key);

    public abstract int colGetSize();

    /**
     * Both iterators call this and then adjust their own counters, relying on the later entries
     * moving down one position.
     */
    public abstract void colRemoveAt(int index);

    public abstract int indexOfValue(Object value);

    public abstract void clear();

    /**
     * Returns the replaced value, which MapIterator.setValue hands back as Map.Entry requires.
     */
    public abstract Object colSetValue(int index, Object value);

    /**
     * Walks the keys (offset 0) or the values (offset 1) by index; remove deletes the last one
     * returned.
     */
    public final class ArrayIterator implements Iterator {
        public final int offset;
        public int size;
        public int index;
        public boolean canRemove;

        public ArrayIterator(int offset) {
            this.offset = offset;
            // The size is read once here and afterwards changed only by this iterator's remove.
            this.size = colGetSize();
        }

        @Override
        public boolean hasNext() {
            return index < size;
        }

        @Override
        public Object next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            Object result = colTakeAt(index, offset);
            // The index grows after the read, so it always sits one past the element just
            // returned.
            index++;
            // Allows exactly one remove per call to next.
            canRemove = true;
            return result;
        }

        @Override
        public void remove() {
            if (!canRemove) {
                throw new IllegalStateException();
            }
            // Stepping back first points index at the element just returned. After removal the
            // next element shifts into that slot, so the following next reads it. For example,
            // with size 3 and two next calls, index is 2; remove deletes entry 1, leaving index 1
            // and size 2.
            index--;
            size--;
            canRemove = false;
            colRemoveAt(index);
        }
    }

    /**
     * Walks the entries by index; the iterator is itself the entry last returned by next.
     */
    public final class MapIterator implements Iterator, Map.Entry {
        public int end;
        public int index = -1;
        public boolean entryValid;

        public MapIterator() {
            // end is the last valid index, or -1 when empty, and index starts before the first
            // entry. On an empty collection hasNext is therefore false at once.
            this.end = colGetSize() - 1;
        }

        @Override
        public boolean hasNext() {
            return index < end;
        }

        @Override
        public Object next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            // Advances first and returns this iterator as the entry, so getKey and getValue read
            // the entry at index.
            index++;
            entryValid = true;
            return this;
        }

        @Override
        public void remove() {
            if (!entryValid) {
                throw new IllegalStateException();
            }
            // Removing before stepping back leaves index one before the entry that shifted in, so
            // the next call to next lands on it. end drops with the count.
            colRemoveAt(index);
            index--;
            end--;
            entryValid = false;
        }

        @Override
        public Object getKey() {
            checkValid();
            return colTakeAt(index, 0);
        }

        @Override
        public Object getValue() {
            checkValid();
            return colTakeAt(index, 1);
        }

        @Override
        public Object setValue(Object value) {
            checkValid();
            return colSetValue(index, value);
        }

        /**
         * Entry reads work only between next and remove. Before the first next or after a remove
         * they throw.
         */
        private void checkValid() {
            if (!entryValid) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            }
        }

        @Override
        public boolean equals(Object obj) {
            checkValid();
            if (!(obj instanceof Map.Entry)) {
                return false;
            }
            Map.Entry other = (Map.Entry) obj;
            // Compares key and value at the current position, with null equal only to null. The
            // entry therefore equals any Map.Entry that holds the same pair.
            return Objects.equals(other.getKey(), colTakeAt(index, 0)) && Objects.equals(other.getValue(), colTakeAt(index, 1));
        }

        @Override
        public int hashCode() {
            checkValid();
            Object key = colTakeAt(index, 0);
            Object value = colTakeAt(index, 1);
            // Uses key hash XOR value hash with null as 0, the formula Map.Entry specifies. It
            // therefore matches equal entries from other maps.
            return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
        }

        @Override
        public String toString() {
            // Goes through getKey and getValue, so it also throws when no entry is current.
            return getKey() + "=" + getValue();
        }
    }
}
