/*
 * Recycler view holder for one gallery thumbnail. The constructor builds the item binding from the
 * row view and keeps two callbacks: imageLoader runs when the image is tapped, and bindingFactory
 * runs after each image is shown. bind resets the image view for the new item. It then launches,
 * in the lifecycle owner's scope, a flow built from LayoutSizeWatcher's callbacks, which maps each
 * emission through a SuspendBody for the item and hands every result to BindImageSuspendLambda.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.renrirel.capture.R;

import app.coroutine2.SuspendBody;
import app.gallery2.GalleryItem;
import kotlinx.coroutines.flow.FlowKt;
import checks.Preconditions;
import databinding.GalleryItemBinding;
import flows.FlowUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import picker.BaseBindingViewHolder;
import helpers.NavHelper;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class GalleryItemViewHolder extends BaseBindingViewHolder {
    /**
     * Called with the item each time its drawable has been set.
     */
    public final Function1 bindingFactory;
    /**
     * Called with the binding and the item when the thumbnail is tapped.
     */
    public final Function2 imageLoader;

    public GalleryItemViewHolder(Function1 bindingFactory, Function2 imageLoader, LifecycleOwner lifecycleOwner, View view) {
        // findImageView throws if the row has no image view, so a holder never exists without one.
        super(lifecycleOwner, new GalleryItemBinding((ConstraintLayout) view, findImageView(view)));
        this.bindingFactory = bindingFactory;
        this.imageLoader = imageLoader;
    }

    // Looks up the image view before the super constructor call needs it.
    private static ImageView findImageView(View view) {
        Preconditions.checkNotNullParameter(view, "view");
        int i = R.id.image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
        if (imageView != null) {
            return imageView;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // picker.BaseBindingViewHolder
    public final void bind(ViewBinding viewBinding, Object obj, LifecycleOwner lifecycleOwner) {
        GalleryItemBinding galleryItemBinding = (GalleryItemBinding) viewBinding;
        GalleryItem galleryItem = (GalleryItem) obj;
        Preconditions.checkNotNullParameter(galleryItemBinding, "<this>");
        Preconditions.checkNotNullParameter(galleryItem, "item");
        ImageView imageView = galleryItemBinding.image;
        imageView.setOnClickListener(new ItemClickListener(this, galleryItemBinding, galleryItem));
        // The item id serves as both tag and transition name, so code that searches by that id can
        // find this view and match it in a shared-element transition.
        imageView.setTag(galleryItem.itemId);
        imageView.setTransitionName(galleryItem.itemId);
        imageView.setClipToOutline(true);
        // Clears the drawable left from a previously bound item while the new one loads.
        imageView.setImageDrawable(null);
        LayoutSizeWatcher imageRouter = new LayoutSizeWatcher(imageView);
        // transformLatest cancels the work for an older emission when a newer one arrives, so only
        // the latest load reaches the view. launchIn ties the flow to the lifecycle owner's scope.
        FlowUtils.launchIn(FlowUtils.onEach(FlowUtils.transformLatest(FlowKt.callbackFlow((scope, completion) -> imageRouter.invoke((kotlinx.coroutines.channels.ProducerScope) scope, (kotlin.coroutines.Continuation) completion)), new SuspendBody(13, galleryItem)), new BindImageSuspendLambda(imageView, this, galleryItem, null)), NavHelper.getLifecycleScope(lifecycleOwner));
    }
}
