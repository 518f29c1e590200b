/*
 * Issues increasing integer ids that are safe to take from several threads.
 */
package sequence

import java.util.concurrent.atomic.AtomicInteger

/**
 * Hands out the ids of the triple-shot messages, one after another from 0, so that a reported
 * result can be matched with the shot that was sent.
 */
class SequenceCounter {
    /**
     * Starts at -1 so that the first next() returns 0, then 1, 2 and so on.
     */
    private val last = AtomicInteger(-1)

    /** The next id. */
    fun next(): Int = last.incrementAndGet()
}
