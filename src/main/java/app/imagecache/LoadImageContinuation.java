/*
 * Continuation state for ImageCache.decodeAndCache: on resume it stores the result, flags the
 * label with its sign bit and re-enters decodeAndCache with empty arguments and this object, so
 * that call can pick up from its recorded label.
 */
package app.imagecache;

import android.net.Uri;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadImageContinuation extends ContinuationImpl {

    public Uri uri;

    public ImageCache loader;

    public int width;

    public int height;

    public Object result;

    public int label;

    public final ImageCache owner;

    public LoadImageContinuation(ImageCache imageCache, Continuation continuation) {
        super(continuation);
        this.owner = imageCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ImageCache.decodeAndCache(this.owner, null, 0, 0, false, this);
    }
}
