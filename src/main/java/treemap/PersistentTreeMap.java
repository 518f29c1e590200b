/*
 * Sorted map over j_2 nodes, ordered by the given Comparator. m and n return new PersistentTreeMap
 * objects and leave this one's fields unchanged. Lookups start at the root, go through a() when
 * the key compares smaller and through b() when it compares larger, and stop at an empty node.
 * findNode, i and a are built on that walk, while iteration, size and the action pass are left to
 * the root.
 */
package treemap;

import java.util.Comparator;
import java.util.Iterator;

import treemap.d_2;
import treemap.e;
import treemap.i_2;
import treemap.j_2;

public final class PersistentTreeMap extends d_2 {

    public j_2 root;
    public Comparator comparator;

    public PersistentTreeMap(j_2 root, Comparator comparator) {
        this.root = root;
        this.comparator = comparator;
    }

    @Override
    public final Object b(Object key) {
        j_2 node = this.findNode(key);
        // Returns null both for an absent key and for a key stored with a null value; a tells the
        // two cases apart.
        return node != null ? node.getValue() : null;
    }

    @Override
    public final Object i(Object key) {
        j_2 node = this.root;
        // Holds the last node passed on the b() side, whose key is the nearest smaller key met on
        // the path so far.
        j_2 result = null;
        while (!node.isEmpty()) {
            int cmp = this.comparator.compare(key, node.getKey());
            if (cmp == 0) {
                if (!node.a().isEmpty()) {
                    // the predecessor is the right-most node of the left subtree
                    node = node.a();
                    while (!node.b().isEmpty()) {
                        node = node.b();
                    }

                    return node.getKey();
                } else {
                    // With an empty a(), the predecessor is that remembered node, or null when the
                    // key is the smallest one.
                    return result != null ? result.getKey() : null;
                }
            }

            if (cmp < 0) {
                node = node.a();
            } else {
                result = node;
                node = node.b();
            }
        }

        // The key must be present, so an absent key, or any key on an empty map, ends here.
        throw new IllegalArgumentException("Couldn't find predecessor key of non-present key: " + key);
    }

    @Override
    public final d_2 m(Object key, Object value) {
        j_2 newRoot = this.root.d(key, value, this.comparator);
        // The new root from d goes through c(i_2.BLACK, null, null) before it is wrapped, and
        // removal does the same. This map keeps its old root.
        newRoot = newRoot.c(i_2.BLACK, null, null);
        return new PersistentTreeMap(newRoot, this.comparator);
    }

    @Override
    public final d_2 n(Object key) {
        // An absent key returns this same map object, so no new map is built when nothing is
        // removed.
        if (!this.a(key)) {
            return this;
        } else {
            j_2 newRoot = this.root.h(key, this.comparator);
            newRoot = newRoot.c(i_2.BLACK, null, null);
            return new PersistentTreeMap(newRoot, this.comparator);
        }
    }

    public final j_2 findNode(Object key) {
        // An empty root ends the loop at once, so lookups on an empty map return null.
        for (j_2 node = this.root; !node.isEmpty(); ) {
            int cmp = this.comparator.compare(key, node.getKey());
            if (cmp < 0) {
                node = node.a();
            } else {
                if (cmp == 0) {
                    return node;
                }

                node = node.b();
            }
        }

        return null;
    }

    @Override
    public final boolean a(Object key) {
        return this.findNode(key) != null;
    }

    @Override
    public final Comparator c() {
        return this.comparator;
    }

    @Override
    public final Object f() {
        return this.root.j().getKey();
    }

    @Override
    public final Object g() {
        return this.root.i().getKey();
    }

    @Override
    public final boolean isEmpty() {
        return this.root.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        // iterator passes false as the last argument to e and z passes true; both start from the
        // current root.
        return new e(this.root, this.comparator, false);
    }

    @Override
    public final void j(f5.j_2 action) {
        this.root.f(action);
    }

    @Override
    public final int size() {
        return this.root.size();
    }

    @Override
    public final Iterator z() {
        return new e(this.root, this.comparator, true);
    }
}
