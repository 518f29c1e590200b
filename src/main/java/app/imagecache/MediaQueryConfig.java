/*
 * Holds what an image query needs: context, scope, dispatchers, the images collection on the
 * primary external volume, and the three columns read per row.
 */
package app.imagecache;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import camera.threading.SensorDispatchers;

import kotlinx.coroutines.CoroutineScope;

public final class MediaQueryConfig {

    public final Context context;

    public final CoroutineScope scope;

    public final SensorDispatchers dispatchers;

    public final Uri baseUri;

    public final String[] projection;

    public MediaQueryConfig(Context context, CoroutineScope coroutineScope, SensorDispatchers appCoroutineDispatchers) {
        this.context = context;
        this.scope = coroutineScope;
        this.dispatchers = appCoroutineDispatchers;
        this.baseUri = MediaStore.Images.Media.getContentUri("external_primary");
        // The id and display name columns must stay here, since QueryImagesCoroutine reads both by
        // column name from each row.
        this.projection = new String[]{"_id", "date_added", "_display_name"};
    }
}
