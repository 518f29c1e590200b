/*
 * A List that also offers raw element access, ByteString additions and immutable forms.
 */
package app.metrics;

import java.util.List;

public interface LazyStringList extends List {
    LazyStringList makeImmutable();

    Object getRaw(int index);

    void addByteString(ByteString byteString);

    List asUnmodifiableList();
}
