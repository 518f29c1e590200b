/*
 * Adapts a SharedPreferences change listener to a PrefsCallback: every change notification, for
 * any key, calls onChanged with no arguments.
 */
package app.prefs;

import android.content.SharedPreferences;

public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final PrefsCallback callback;

    public PrefsChangeListener(final PrefsCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences prefs, final String key) {
        // The preferences object and the changed key are dropped, so the callback cannot tell
        // which key changed.
        callback.onChanged();
    }
}
