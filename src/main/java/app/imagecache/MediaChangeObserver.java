/*
 * Content observer that, on each change notification, launches a new SourceCollector in the
 * query's scope to collect into the given producer; repeated notifications start separate
 * collections.
 */
package app.imagecache;

import android.database.ContentObserver;
import kotlinx.coroutines.channels.ProducerScope;
import scopes.CoroutineScopes;

public final class MediaChangeObserver extends ContentObserver {

    public final MediaQueryConfig query;

    public final ProducerScope scope;

    @Override
    public final void onChange(boolean selfChange) {
        MediaQueryConfig mediaQueryConfig = this.query;
        int i = 3;
        CoroutineScopes.launch(mediaQueryConfig.scope, null, 0, (scope, completion) -> new SourceCollector(this.scope, mediaQueryConfig).collect((kotlin.coroutines.Continuation) completion), i);
    }

    public MediaChangeObserver(MediaQueryConfig mediaQueryConfig, ProducerScope scope) {
        // A null Handler makes onChange run on whatever thread delivers the notification.
        super(null);
        this.query = mediaQueryConfig;
        this.scope = scope;
    }
}
