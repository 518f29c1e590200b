/*
 * On each new thumbnail, resets the gallery button's image, transition name and click listener,
 * then resumes the parent's postponed enter transition. It reads the links from the fragment's
 * shared view model again on every change.
 */
package androidx.lifecycle;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.gallery2.IdentifiedThumbnail;
import app.gallery2.ItemBundle;
import app.gallery2.LinkViewModel;
import app.gallery2.SharedElement;
import app.gallery2.ThumbnailItem;
import com.renrirel.imagegallery.ui.fragments.PreviewImageFragment;
import databinding.PreviewImageBinding;
import event.Event;
import kotlin.collections.CollectionsKt;

/**
 * Shows the last shot's thumbnail on the gallery button of the capture screen. A click opens the
 * pager on that image, with the button as the shared element, or the gallery when there is no
 * image. The host's enter transition, postponed for the thumbnail, then goes on.
 */
public final class r1_2 implements Observer {
    public final PreviewImageBinding binding;
    public final PreviewImageFragment fragment;
    public final int kind;

    public r1_2(PreviewImageBinding binding, PreviewImageFragment fragment, int kind) {
        this.binding = binding;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        ThumbnailItem thumbnail = (ThumbnailItem) value;
        this.binding.btnGallery.setImageDrawable(thumbnail.drawable);
        LinkViewModel links = (LinkViewModel) this.fragment.sharedViewModel.getValue();
        // Both branches set a transition name and a listener, so nothing from the previous
        // thumbnail survives a switch between the two kinds.
        if (thumbnail instanceof IdentifiedThumbnail) {
            String itemId = ((IdentifiedThumbnail) thumbnail).itemId;
            // The transition name matches the pager's image view for this item.
            this.binding.btnGallery.setTransitionName(itemId);
            // The placeholder is replaced as plain text wherever it occurs; a pattern ending in
            // {imageId} with itemId 42 ends in 42.
            Uri pagerUri = Uri.parse(links.pagerUri.toString().replace("{imageId}", itemId));
            // pagerUri and itemId are captured now, so each click posts the item this thumbnail
            // showed until the next change replaces the listener.
            this.binding.btnGallery.setOnClickListener(view -> links.eventChannel.setValue(new Event(new ItemBundle(pagerUri, CollectionsKt.listOf(new SharedElement(itemId))))));
        } else {
            // Clearing the name keeps a stale item id from matching a pager view in a later
            // transition.
            this.binding.btnGallery.setTransitionName(null);
            this.binding.btnGallery.setOnClickListener(view -> links.eventChannel.setValue(new Event(new ItemBundle(links.galleryUri))));
        }
        // With no parent fragment there is no postponed transition to resume, so the step is
        // skipped.
        Fragment host = this.fragment.getParentFragment();
        if (host != null) {
            host.startPostponedEnterTransition();
        }
    }
}
