/*
 * Connects a SharedPreferences change listener to a producer channel. On each change to the
 * watched key it reads the value again through source from delegate and sends that value, so
 * collectors get values rather than key names.
 */
package app.prefs

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends the value of one preference key, read again through source, whenever that key changes.
 */
class ValueChangeListener(
    private val collector: ProducerScope<Any?>,
    private val source: (Preferences, String) -> Any?,
    private val delegate: Preferences,
    private val key: String
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, changedKey: String?) {
        // Changes to other keys are ignored.
        if (changedKey == key) {
            // trySend does not suspend inside the listener callback. If the channel is closed or
            // cannot take the value, the value is dropped.
            collector.trySend(source(delegate, key))
        }
    }
}
