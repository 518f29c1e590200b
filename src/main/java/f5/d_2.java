/*
 * Keeps the store and listener of one registration so it can be undone later. a() casts them back
 * to SharedPrefsStore and a SharedPreferences change listener, so any other types fail with
 * ClassCastException only when a() runs.
 */
package f5;

import android.content.SharedPreferences;

import app.prefs.SharedPrefsStore;

/**
 * Handle of a preference-change listener registered on a SharedPrefsStore (kind 8): a() unregisters it.
 */
public final class d_2 {

    public final Object store;
    public final Object listener;
    public final int kind;

    public d_2(Object store, Object listener, int kind) {
        this.store = store;
        this.listener = listener;
        this.kind = kind;
    }

    public final void a() {
        ((SharedPrefsStore) store).prefs.unregisterOnSharedPreferenceChangeListener((SharedPreferences.OnSharedPreferenceChangeListener) listener);
    }
}
