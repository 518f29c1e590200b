/*
 * of() turns a TimeMark into its start reading by subtracting the elapsed nanoseconds from now.
 * With nanoTime at 5,000 and 1,200 elapsed, startedAt is 3,800.
 */
package durations

import timing.AbstractTimeSource
import timing.NanoTimeSource

/** A kotlin.time.TimeMark read as the System.nanoTime() reading it started at, on the nanosecond source. */
class TimeMark(@JvmField val startedAt: Long, @JvmField val timeSource: AbstractTimeSource) {

    companion object {
        @JvmStatic
        fun of(mark: kotlin.time.TimeMark): TimeMark =
            TimeMark(System.nanoTime() - mark.elapsedNow().inWholeNanoseconds, NanoTimeSource.instance)
    }
}
