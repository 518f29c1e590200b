/*
 * Turns one SharedPreferences key into a producer channel: it sends the current reading, then
 * keeps a change listener registered until the channel closes.
 */
package app.flow

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.ProducerScope

internal class PreferenceFlow(
    private val reader: (SharedPreferences, String) -> Any,
    private val prefs: SharedPreferences,
    private val key: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?
) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(sink: ProducerScope<Any?>) {
        val listener = PreferenceChangeListener(key, sink, reader, prefs)
        // trySend never suspends, so a reading the channel cannot take is dropped.
        sink.trySend(reader(prefs, key))
        prefs.registerOnSharedPreferenceChangeListener(listener)
        sink.awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}
