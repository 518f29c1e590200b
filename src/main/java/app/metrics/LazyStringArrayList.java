/*
 * Keeps each element in the form it arrived: add and set take Strings, and addByteString takes raw
 * bytes. get decodes a ByteString and stores the String in its place, while set and remove decode
 * the element they return. Every change checks the MutableFlag first, and structural changes bump
 * modCount.
 */
package app.metrics;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Repeated string field of a measurement message: holds Strings or raw UTF-8 ByteStrings, and
 * decodes a ByteString to a String on first read.
 */
public final class LazyStringArrayList extends MutableFlag implements LazyStringList, ProtoList, MutableList {
    private final ArrayList list;

    public LazyStringArrayList(int capacity) {
        this.list = new ArrayList(capacity);
    }

    @Override
    public Object get(int index) {
        Object element = this.list.get(index);
        if (element instanceof String) {
            return element;
        }
        // The write-back skips ensureIsMutable and modCount, so a frozen list still caches its
        // decodes and open iterators are not disturbed.
        String value = asString(element);
        // Keeps the decoded form, so the next read does not decode again.
        this.list.set(index, value);
        return value;
    }

    /**
     * The element as a String, a ByteString decoded as UTF-8.
     */
    private static String asString(Object element) {
        if (element instanceof String) {
            return (String) element;
        }
        // Any element that is not a String must be a ByteString, or this cast throws.
        ByteString byteString = (ByteString) element;
        byte[] bytes = new byte[byteString.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = byteString.byteAt(i);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Override
    public int size() {
        return this.list.size();
    }

    @Override
    public Object set(int index, Object element) {
        ensureIsMutable();
        // Only Strings can be stored here. The old element is returned decoded, and modCount stays
        // the same because the size does not change.
        return asString(this.list.set(index, (String) element));
    }

    @Override
    public void add(int index, Object element) {
        ensureIsMutable();
        this.list.add(index, (String) element);
        this.modCount++;
    }

    @Override
    public Object remove(int index) {
        ensureIsMutable();
        Object element = this.list.remove(index);
        this.modCount++;
        return asString(element);
    }

    @Override
    public void clear() {
        ensureIsMutable();
        this.list.clear();
        this.modCount++;
    }

    @Override
    public Object getRaw(int index) {
        // Returns the stored form, String or ByteString, without decoding or caching it.
        return this.list.get(index);
    }

    @Override
    public void addByteString(ByteString byteString) {
        ensureIsMutable();
        this.list.add(byteString);
        this.modCount++;
    }

    /**
     * Freezes this list in place and returns it.
     */
    @Override
    public LazyStringList makeImmutable() {
        this.mutable = false;
        return this;
    }

    @Override
    public List asUnmodifiableList() {
        return new ImmutableStringList(this);
    }

    @Override
    public List mutableCopyWithCapacity(int capacity) {
        // For example, copying a list of three elements with capacity 2 throws.
        if (capacity < size()) {
            throw new IllegalArgumentException();
        }
        LazyStringArrayList copy = new LazyStringArrayList(capacity);
        // The raw elements are copied, so ByteStrings stay undecoded. The copy is mutable whatever
        // the state of this list.
        copy.list.addAll(this.list);
        return copy;
    }
}
