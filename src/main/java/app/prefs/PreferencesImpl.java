/*
 * Keeps user preferences as strings in the given SharedPreferences. putString opens an editor,
 * writes one key and applies the change asynchronously.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * Preferences kept in the app's default SharedPreferences.
 */
public final class PreferencesImpl implements Preferences {

    public final SharedPreferences sharedPreferences;

    public PreferencesImpl(SharedPreferences sharedPreferences) {
        // A null sharedPreferences throws here, before the field is assigned.
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.sharedPreferences = sharedPreferences;
    }

    public final void putString(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A null value removes the key, as SharedPreferences.Editor.putString does.
        editor.putString(key, value);
        // apply() returns before the write reaches disk.
        editor.apply();
    }
}
