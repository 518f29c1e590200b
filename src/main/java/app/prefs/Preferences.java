package app.prefs;

/**
 * A key-value store of user preferences; {@link PreferencesImpl} keeps it in SharedPreferences.
 */
public interface Preferences {
}
