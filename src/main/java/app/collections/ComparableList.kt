/*
 * Gives sorted, range-like collections nearest-element lookup and merging; subclasses supply the
 * distance measure and an empty instance.
 */
package app.collections

abstract class ComparableList<T : Comparable<T>> : ClosedRange<T>, Iterable<T> {
    fun minOf(to: T): T {
        // On ties, the first element in iteration order wins. An empty list throws.
        return minByOrNull { distance(it, to) } ?: throw IllegalStateException("minBy called on empty list")
    }

    operator fun plus(another: ComparableList<T>): ComparableList<T> {
        val list = (toList() + another.toList()).sorted()
        return if (list.isEmpty()) empty() else MergedComparableList(list, this)
    }

    abstract fun distance(a: T, b: T): Double

    abstract fun empty(): ComparableList<T>
}
