package bounds

import collections.CollectionUtils
import kotlin.ranges.ClosedRange
import timing.Duration

/** The closed range of durations from [start] to [endInclusive]. */
fun durationRange(start: Duration, endInclusive: Duration): ClosedRange<*> =
    CollectionUtils.rangeOf(start, endInclusive)
