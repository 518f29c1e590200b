/*
 * Emits Unit immediately, then once per interval, until the collector cancels.
 */
package app.bluetooth

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration

class TickerLoop(private val ticker: Duration) {

    fun ticks() = flow {
        emit(Unit)

        while (true) {
            delay(ticker.inWholeMilliseconds)
            emit(Unit)
        }
    }
}
