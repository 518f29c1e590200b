/*
 * Wraps one SharedPreferences instance, which is rejected when null, and exposes it unchanged as a
 * final field.
 */
package storage;

import android.content.SharedPreferences;
import checks.Preconditions;

public final class PreferencesStore {
    public final SharedPreferences preferences;

    public PreferencesStore(SharedPreferences sharedPreferences) {
        Preconditions.checkNotNull(sharedPreferences, "sharedPreferences");
        this.preferences = sharedPreferences;
    }
}
