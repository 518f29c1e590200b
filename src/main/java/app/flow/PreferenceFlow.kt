package app.flow

import android.content.SharedPreferences
import callbacks.DeferredAction
import channels.ChannelUtils
import kotlinx.coroutines.channels.ProducerScope

internal class PreferenceFlow(
    private val reader: (SharedPreferences, String) -> Any,
    private val prefs: SharedPreferences,
    private val key: String
) {
    suspend operator fun invoke(sink: ProducerScope<Any?>) {
        val listener = PreferenceChangeListener(key, sink, reader, prefs)
        sink.trySend(reader(prefs, key))
        prefs.registerOnSharedPreferenceChangeListener(listener)
        // Suspends until the sink closes; the deferred action then receives the preferences and
        // listener.
        ChannelUtils.awaitClose(sink, DeferredAction(prefs, listener, 18))
    }
}
