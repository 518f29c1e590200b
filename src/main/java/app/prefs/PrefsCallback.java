/*
 * A contract with one method, called with no arguments for every change.
 */
package app.prefs;

/**
 * Told whenever a stored preference changes, whichever key it was.
 */
public interface PrefsCallback {
    void onChanged();
}
