package app.collections.iterator

/**
 * A list iterator over the leaves of a trie of nested arrays,
 * 32 slots per node and `depth` levels deep.
 */
class PersistentListIterator(
    root: Array<Any?>,
    index: Int,
    size: Int,
    depth: Int
) : TrieIterator(index, size) {
    var depth = depth

    // path[level] is the node visited at that level; path[0] is the root
    var path: Array<Any?> = arrayOfNulls<Any>(depth)

    /**
     * When the iterator starts at the end, the path is filled for the last element so previous()
     * can read it without realigning.
     */
    var endReached = index == size

    init {
        path[0] = root
        fillPath(index - if (endReached) 1 else 0, 1)
    }

    /**
     * The leaf holds 32 elements, so the low five bits of index select the slot.
     */
    fun currentElement() = (path[depth - 1] as Array<Any?>)[index and mask]

    override fun next(): Any? {

        if (!hasNext()) throw NoSuchElementException()

        val element = currentElement()

        // On reaching size the path is left pointing at the last element, which previous() then
        // returns directly.
        index++

        when {
            index == size -> endReached = true
            else -> alignPath(0)
        }

        return element
    }

    override fun previous(): Any? {
        if (!hasPrevious()) throw NoSuchElementException()
        index--

        return when {
            endReached -> {
                endReached = false
                currentElement()
            }
            else -> {
                alignPath(mask)
                currentElement()
            }
        }
    }

    fun fillPath(index: Int, fromLevel: Int) {

        var shift = (depth - fromLevel) * steps

        for (level in fromLevel until depth) {

            // Each level takes the next five index bits, most significant first; with depth 3 and
            // fromLevel 1 the shift starts at 10.
            path[level] = (path[level - 1] as Array<Any?>)[(index shr shift) and mask]

            shift -= steps
        }

    }

    fun alignPath(start: Int) {

        var shift = 0

        // if the index were incremented on a large enough step, less significant steps have to be reevaluated:
        while (((index shr shift) and mask) == start)
            shift += steps

        // refill the levels below the segment that changed
        if (shift > 0)
            // With depth 3 and one wrapped group (shift 5), refilling starts at level 2, so only
            // the leaf is reloaded.
            fillPath(index, depth - 1 - shift / steps + 1)
    }

    private companion object {
        // 5 index bits per trie level, 32 slots per node
        const val steps = 5
        const val mask = 31
    }

}
