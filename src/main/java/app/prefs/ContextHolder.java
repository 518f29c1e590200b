/*
 * Holds one Android Context in a public final field for passing along.
 */
package app.prefs;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
