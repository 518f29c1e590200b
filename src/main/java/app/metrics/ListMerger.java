/*
 * Merges and freezes list fields of messages, reading and writing each field at its memory offset
 * through UnsafeAccess. mergeLists first makes the destination list writable, with room for both
 * lists, and then appends. makeImmutableList swaps in or marks a read-only form.
 */
package app.metrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListMerger extends ListMergerBase {

    /**
     * The runtime class that Collections.unmodifiableList returns for an empty list; lists of this
     * class or a subclass count as already being read-only wrappers.
     */
    public static final Class UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

    @Override
    public final void mergeLists(Object message, Object other, long fieldOffset) {
        List otherList = (List) UnsafeAccess.getObject(other, fieldOffset);
        int otherSize = otherList.size();
        List destList = (List) UnsafeAccess.getObject(message, fieldOffset);
        // An empty destination is replaced by a fresh list sized to the other list, matching its
        // kind: a lazy string list, a proto copy or an ArrayList.
        if (destList.isEmpty()) {
            if (destList instanceof LazyStringList) {
                destList = new LazyStringArrayList(otherSize);
            }
            else if ((destList instanceof ProtoList) && (destList instanceof MutableList)) {
                MutableList mutable = (MutableList) destList;
                destList = mutable.mutableCopyWithCapacity(otherSize);
            }
            else {destList = new ArrayList(otherSize);}
            UnsafeAccess.putObject(message, fieldOffset, destList);
        }
        else {
            // A read-only wrapper is copied into an ArrayList sized for both lists, since
            // appending to the wrapper would throw.
            if (!(UNMODIFIABLE_LIST_CLASS.isAssignableFrom(destList.getClass()))) {
                if (destList instanceof ImmutableStringList) {
                    LazyStringArrayList lazySum = new LazyStringArrayList(destList.size() + otherSize);
                    ImmutableStringList immStr = (ImmutableStringList) destList;
                    lazySum.addAll(lazySum.size(), immStr);
                    destList = lazySum;
                    UnsafeAccess.putObject(message, fieldOffset, destList);
                }
                else {
                    if ((destList instanceof ProtoList) && (destList instanceof MutableList)) {
                        MutableList protoList = (MutableList) destList;
                        // A proto list whose mutable flag is cleared is replaced by a copy sized
                        // for both lists; a proto list that is still mutable is appended to in
                        // place.
                        if (!((MutableFlag) protoList).mutable) {
                            destList = protoList.mutableCopyWithCapacity(destList.size() + otherSize);
                            UnsafeAccess.putObject(message, fieldOffset, destList);
                        }
                    }
                }
            }
            else {
                ArrayList arrList = new ArrayList(destList.size() + otherSize);
                arrList.addAll(destList);
                destList = arrList;
                UnsafeAccess.putObject(message, fieldOffset, destList);
            }

        }
        int destSize = destList.size();
        if ((destSize > 0) && (otherSize > 0)) {destList.addAll(otherList);}
        // For 2 existing items plus 3 others, the field holds one list of 5; with 0 existing
        // items, it holds the other message's list object itself.
        UnsafeAccess.putObject(message, fieldOffset, destSize > 0 ? destList : otherList);
    }

    @Override
    public final void makeImmutableList(Object message, long fieldOffset) {
        List list = (List) UnsafeAccess.getObject(message, fieldOffset);
        List proxy;
        if (list instanceof LazyStringList) {
            proxy = ((LazyStringList) list).makeImmutable();
        }
        else {
            if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
                return;
            }
            // Proto lists are frozen in place by clearing their mutable flag, so the field keeps
            // the same object.
            if ((list instanceof ProtoList) && (list instanceof MutableList)) {
                MutableList mutableList = (MutableList) list;
                if (((MutableFlag) mutableList).mutable) {
                    ((MutableFlag) mutableList).mutable = false;
                }
                return;
            }
            proxy = Collections.unmodifiableList(list);
        }
        UnsafeAccess.putObject(message, fieldOffset, proxy);
    }
}
