/*
 * Computes nothing itself: every member reads the stored list or forwards to origin.
 */
package app.collections

/**
 * The sorted elements of two merged lists; distance and the empty list come from the list merged into.
 */
class MergedComparableList<T : Comparable<T>>(
    private val elements: List<T>,
    private val origin: ComparableList<T>
) : ComparableList<T>() {
    /**
     * The bounds are just the list's ends, so they match the range only when elements is sorted;
     * first() and last() throw on an empty list.
     */
    override val start: T
        get() = elements.first()

    override val endInclusive: T
        get() = elements.last()

    override fun iterator(): Iterator<T> = elements.iterator()

    override fun distance(a: T, b: T): Double = origin.distance(a, b)

    override fun empty(): ComparableList<T> = origin.empty()
}
