package common

/** The name ActionHandler uses for the Kotlin stdlib's rangeTo: the closed range from [start] to [endInclusive]. */
@Suppress("UNCHECKED_CAST")
fun rangeFrom(start: Comparable<*>, endInclusive: Comparable<*>): ClosedRange<*> =
    (start as Comparable<Any>).rangeTo(endInclusive as Comparable<Any>)
