package app.metrics;

import java.util.List;

/**
 * A message list that can hand out a mutable copy of itself with room for more elements.
 */
public interface MutableList {

    /**
     * A mutable copy of this list's elements with the given capacity, at least its size.
     */
    List mutableCopyWithCapacity(int capacity);
}
