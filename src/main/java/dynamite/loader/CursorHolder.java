/*
 * Mutable holder for one Cursor reference, which stays null until a caller assigns it.
 */
package dynamite.loader;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor;

    public CursorHolder() {
    }
}
