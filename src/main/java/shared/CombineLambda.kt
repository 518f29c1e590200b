/*
 * A suspending two-argument function whose behaviour is picked by kind; kind 16 returns its
 * arguments as a Pair, and any other kind throws IllegalStateException.
 */
package shared

/**
 * Two-value combine step selected by [kind]; kind 16 (GroupLoadLambda) pairs the device
 * temperatures with the device powers of a flash group.
 */
class CombineLambda(
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        // For example, (temps, powers) gives Pair(temps, powers), with the order kept.
        16 -> Pair(first, second)
        else -> throw IllegalStateException("CombineLambda kind $kind is not built")
    }
}
