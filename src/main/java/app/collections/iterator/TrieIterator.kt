/*
 * Answers every position query from index alone; with size 3 and index 3, hasNext is false,
 * hasPrevious true and previousIndex 2.
 */
package app.collections.iterator

/**
 * Base of the list iterators over persistent lists: the cursor [index] moves between 0 and [size].
 */
abstract class TrieIterator(
    @JvmField var index: Int,
    @JvmField var size: Int,
) : ListIterator<Any?> {
    override fun hasNext(): Boolean = index < size

    override fun hasPrevious(): Boolean = index > 0

    override fun nextIndex(): Int = index

    override fun previousIndex(): Int = index - 1
}
