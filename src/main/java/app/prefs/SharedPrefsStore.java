/*
 * PrefsStore backed by Android SharedPreferences: register wraps a callback in a change listener,
 * attaches it and returns a d_2 built from this store and that listener; putString writes one key
 * through an editor.
 */
package app.prefs;

import android.content.SharedPreferences;

import f5.d_2;
import kotlin.jvm.internal.Intrinsics;

public final class SharedPrefsStore implements PrefsStore {

    public final SharedPreferences prefs;

    public final d_2 register(final PrefsCallback callback) {
        // A new listener object is made on every call, so registering the same callback twice
        // attaches two listeners and fires it twice per change.
        final var listener = new PrefsChangeListener(callback);
        prefs.registerOnSharedPreferenceChangeListener(listener);
        return new d_2(this, listener, 8);
    }

    public final void putString(final String key, final String v) {
        Intrinsics.checkNotNullParameter(key, "key");
        final SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putString(key, v);
        // apply updates the in-memory values at once and writes them to disk in the background,
        // reporting no result.
        editor.apply();
    }

    public SharedPrefsStore(final SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
