/*
 * Sends one item into a producer channel after a delay.
 */
package app.flow

import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.ProducerScope

internal class DelayedEmit(
    private val delayMillis: Long,
    private val target: ProducerScope<Any?>,
    private val item: Any
) {
    suspend operator fun invoke() {
        // Cancellation during this wait skips the send.
        delay(delayMillis)
        target.send(item)
    }
}
