package app.imagecache;

import android.database.ContentObserver;

/**
 * Relaunches a source collection in the query scope whenever the media store reports a change.
 */
public final class MediaChangeObserver extends ContentObserver {

    public final MediaQueryConfig query;

    public final yh.a0_2 scope;

    @Override
    public final void onChange(boolean selfChange) {
        MediaQueryConfig mediaQueryConfig = this.query;
        int i = 3;
        e5.d_2.A(mediaQueryConfig.scope, null, 0, new SourceCollector(this.scope, mediaQueryConfig, null), i);
    }

    public MediaChangeObserver(MediaQueryConfig mediaQueryConfig, yh.a0_2 scope) {
        // No handler is given, so onChange runs on whichever thread delivers notifications.
        super(null);
        this.query = mediaQueryConfig;
        this.scope = scope;
    }
}
