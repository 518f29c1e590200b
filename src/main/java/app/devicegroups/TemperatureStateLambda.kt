/*
 * A suspend function that returns its argument unchanged, so whatever feature reaches it flows on
 * as is; the continuation passed to the constructor is never used.
 */
package app.devicegroups

/**
 * Per-device mapping of GroupLoadLambda's temperature flow: passes on the colour temperature
 * feature that the chained flow picked from the device state (a ValueSink the group setting holds).
 */
class TemperatureStateLambda(
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(feature: Any?): Any? = feature
}
