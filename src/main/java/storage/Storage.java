package storage;

import android.content.Context;

/**
 * The app's storage, reached through its context; held by the app's executors holder.
 */
public final class Storage {
    public final Context context;

    public Storage(Context context) {
        this.context = context;
    }
}
