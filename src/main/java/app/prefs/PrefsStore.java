/*
 * Callers keep the value register returns; it is their only way to stop notifications.
 */
package app.prefs;

import f5.d_2;

/**
 * A store of preferences that tells registered callbacks about changes; the returned handle
 * unregisters the callback.
 */
public interface PrefsStore {
    d_2 register(PrefsCallback callback);
}
