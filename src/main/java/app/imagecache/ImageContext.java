/*
 * Pairs the Android context with the app's dispatchers for image code such as
 * DeleteImagesCoroutine, which uses the context's content resolver; both are required non-null.
 */
package app.imagecache;

import android.content.Context;

import camera.threading.SensorDispatchers;

import kotlin.jvm.internal.Intrinsics;

public final class ImageContext {

    public final Context context;

    public final SensorDispatchers appDispatchers;

    public ImageContext(Context context, SensorDispatchers appDispatchers) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appDispatchers, "appDispatchers");
        this.context = context;
        this.appDispatchers = appDispatchers;
    }
}
