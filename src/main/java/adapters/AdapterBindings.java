/*
 * A static helper with no instances. Each call registers a new observer, so binding the same
 * adapter twice submits every list twice.
 */
package adapters;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.capture.controls.SettingsListObserver;
import picker.ThemeListAdapter;

/**
 * Ties a list adapter to a LiveData list: each list the LiveData holds is submitted to the
 * adapter while owner is at least started.
 */
public final class AdapterBindings {
    private AdapterBindings() {
    }

    /**
     * LiveData removes the observer itself once owner is destroyed, so callers need no cleanup.
     */
    public static void bindToLifecycle(ThemeListAdapter adapter, LifecycleOwner owner, LiveData items) {
        // Kind 2 of SettingsListObserver submits every value as it comes.
        items.observe(owner, new SettingsListObserver(adapter, 2));
    }
}
