package app.flow

import util.Preconditions
import yh.a0_2
import yh.z_2

internal class DelayedEmit(
    private val delayMillis: Long,
    private val target: a0_2,
    private val item: Any
) {
    /**
     * Waits the full delay first, so the item reaches the target only after it.
     */
    suspend operator fun invoke() {
        Preconditions.delay(delayMillis)
        (target as z_2).q(item)
    }
}
