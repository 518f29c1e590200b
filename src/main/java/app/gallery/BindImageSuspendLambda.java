/*
 * Coroutine step that takes each loaded image emitted by a flow, shows its drawable in the
 * captured image view, then passes the captured gallery item to the view holder's bindingFactory.
 * The flow calls invoke with each new image. create builds a fresh instance with the same view,
 * holder and item and stores the image in it, and invokeSuspend on that instance does the view
 * work.
 */
package app.gallery;

import android.widget.ImageView;

import app.gallery2.GalleryItem;
import app.imagecache.LoadedImage;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BindImageSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the image this instance handles. invokeSuspend casts it to LoadedImage.
     */
    public Object value;
    public final GalleryItemViewHolder viewHolder;
    public final GalleryItem item;
    public final ImageView imageView;

    public BindImageSuspendLambda(ImageView imageView, GalleryItemViewHolder galleryItemViewHolder, GalleryItem galleryItem, Continuation continuation) {
        super(2, continuation);
        this.imageView = imageView;
        this.viewHolder = galleryItemViewHolder;
        this.item = galleryItem;
    }

    @Override
    public final Continuation create(Object loadedImage, Continuation continuation) {
        BindImageSuspendLambda bindImageSuspendLambda = new BindImageSuspendLambda(this.imageView, this.viewHolder, this.item, continuation);
        bindImageSuspendLambda.value = loadedImage;
        return bindImageSuspendLambda;
    }

    @Override
    public final Object invoke(Object image, Object continuation) {
        // A new instance per emission keeps each image in its own object, while the one passed to
        // the flow operator stays a template.
        BindImageSuspendLambda bindImageSuspendLambda = (BindImageSuspendLambda) create((LoadedImage) image, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        bindImageSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried in the resumed result before any view is touched.
        ResultKt.throwOnFailure(result);
        this.imageView.setImageDrawable(((LoadedImage) this.value).drawable);
        this.viewHolder.bindingFactory.invoke(this.item);
        return Unit.INSTANCE;
    }
}
