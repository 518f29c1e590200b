/*
 * An identity suspend function: it returns its argument unchanged, and the continuation passed to
 * the constructor is discarded.
 */
package app.devicegroups

/**
 * Per-device mapping of GroupLoadLambda's power flow: passes on the power channel that the chained
 * flow picked from the device state (a ValueSink the group setting holds).
 */
class PowerStateLambda(
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(channel: Any?): Any? = channel
}
