/*
 * Updates one key of an immutable map inside an AtomicRef without locks, by rebuilding the map and
 * swapping it in.
 */
package sync;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.atomicfu.AtomicRef;

import java.util.Map;

/**
 * Lock-free updates of one entry of an immutable map held in an atomic reference.
 */
public final class Updates {

    private Updates() {
    }

    /**
     * Replaces the value under key with transform applied to the current value, or to
     * defaultValue's result when the key is absent. A new map is swapped in with compare-and-set,
     * and the whole step is retried if another thread changed the map in between.
     */
    public static void update(AtomicRef ref, Object key, Function0 defaultValue, Function1 transform) {
        // Repeats until the compare-and-set succeeds, so under contention defaultValue and
        // transform may run more than once and must not rely on running exactly once.
        while (true) {
            Map current = (Map) ref.getValue();
            Object value = current.get(key);
            // A key mapped to null is treated the same as a missing key and receives the default.
            if (value == null) {
                value = defaultValue.invoke();
            }
            // MapsKt.plus returns a new map and leaves current untouched, so a failed swap leaves
            // no partial change behind.
            Map updated = MapsKt.plus(current, new Pair(key, transform.invoke(value)));
            // The compare is by reference: it succeeds only if no other thread swapped in a map
            // since current was read.
            if (ref.compareAndSet(current, updated)) {
                return;
            }
        }
    }
}
