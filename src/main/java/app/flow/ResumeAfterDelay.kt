/*
 * Suspends the caller for the duration's millisecond value, then returns.
 */
package app.flow

import timing.Duration
import kotlinx.coroutines.delay

internal class ResumeAfterDelay(
    private val source: Duration
) {
    suspend operator fun invoke() {
        delay(source.toMillis())
    }
}
