package app.flow

import android.content.SharedPreferences
import callbacks.DeferredAction
import channels.ChannelUtils
import yh.a0_2
import yh.z_2

internal class PreferenceFlow(
    private val reader: (SharedPreferences, String) -> Any,
    private val prefs: SharedPreferences,
    private val key: String
) {
    suspend operator fun invoke(sink: a0_2) {
        val listener = PreferenceChangeListener(key, sink, reader, prefs)
        (sink as z_2).A(reader(prefs, key))
        prefs.registerOnSharedPreferenceChangeListener(listener)
        // Suspends until the sink closes; the deferred action then receives the preferences and
        // listener.
        ChannelUtils.awaitClose(sink, DeferredAction(prefs, listener, 18))
    }
}
