/*
 * Reads elapsed realtime, which keeps counting through deep sleep, and suspends until a given
 * moment on that clock.
 */
package clock

import android.os.SystemClock
import config.ConfigSelector
import kotlinx.coroutines.delay
import timing.Duration
import kotlin.time.Duration.Companion.nanoseconds

/**
 * The phone's clock that triple-shot sync and flash times are kept in: elapsed realtime since boot,
 * the time base of the camera's sensor timestamps.
 */
open class MasterClock {

    /** The current time. */
    fun now(): Duration = ConfigSelector.nanoseconds(SystemClock.elapsedRealtimeNanos())

    /** Suspends until [time]; returns at once when it has passed. */
    suspend fun delayUntil(time: Duration) {
        val wait = time.minus(now()).toLong()
        // The difference is taken as nanoseconds; a zero or negative wait means the moment has
        // passed, so no delay is made.
        if (wait > 0L) {
            delay(wait.nanoseconds)
        }
    }
}
