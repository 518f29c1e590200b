/*
 * One click listener class serves three pager buttons, and mode picks the action. Mode 0 navigates
 * to the gallery with a shared-element transition on the current image, mode 1 asks the view model
 * to confirm sharing it, and any other value asks it to confirm removing it. Each branch first
 * asks the fragment for the selected image and does nothing when there is none.
 */
package app.gallery;

import android.os.Bundle;
import android.view.View;

import com.renrirel.capture.R;
import com.renrirel.imagegallery.ui.fragments.ImagePagerFragment;

import app.gallery2.GalleryItem;
import checks.Preconditions;
import kotlin.Pair;
import databinding.PagerBinding;
import androidx.navigation.NavController;
import helpers.NavHelper;
import tasks.ComposeState;
import androidx.navigation.fragment.FragmentNavigator;

public final class PagerButtonClickListener implements View.OnClickListener {
    public final ImagePagerFragment fragment;
    public final PagerBinding binding;
    /**
     * Read only in onClick. Values other than 0 and 1 all fall to the remove branch.
     */
    public final int mode;

    public PagerButtonClickListener(ImagePagerFragment imagePagerFragment, PagerBinding pagerBinding, int mode) {
        this.mode = mode;
        this.fragment = imagePagerFragment;
        this.binding = pagerBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ImagePagerFragment imagePagerFragment = this.fragment;
                PagerBinding pagerBinding = this.binding;
                int requestCode = ImagePagerFragment.REQUEST_CODE;
                Preconditions.checkNotNullParameter(imagePagerFragment, "this$0");
                Preconditions.checkNotNullParameter(pagerBinding, "$this_bindButtons");
                // Null when no image is selected, and then the click has no effect.
                GalleryItem selectedImage = imagePagerFragment.getSelectedImage(pagerBinding);
                if (selectedImage != null) {
                    NavController findNavController = NavHelper.findNavController(imagePagerFragment);
                    ImagePagerDirections.Companion.getClass();
                    Pair[] pairs = new Pair[1];
                    // Finds the pager view tagged with the item id and pairs it with that id as
                    // the shared-element name. ComposeState.compose turns the pair into navigator
                    // extras.
                    View findViewWithTag = pagerBinding.viewPager.findViewWithTag(selectedImage.itemId);
                    String str = selectedImage.itemId;
                    pairs[0] = new Pair(findViewWithTag, str);
                    FragmentNavigator.Extras extras = ComposeState.compose(pairs);
                    Bundle bundle = new Bundle();
                    // The id travels under "imageId", the key GalleryArgs.fromBundle reads back on
                    // the gallery side.
                    bundle.putString("imageId", selectedImage.itemId);
                    findNavController.navigate(R.id.pager_to_gallery, bundle, null, extras);
                    return;
                }
                return;
            }
            case 1: {
                ImagePagerFragment imagePagerFragment = this.fragment;
                PagerBinding pagerBinding = this.binding;
                int requestCode = ImagePagerFragment.REQUEST_CODE;
                Preconditions.checkNotNullParameter(imagePagerFragment, "this$0");
                Preconditions.checkNotNullParameter(pagerBinding, "$this_bindButtons");
                GalleryItem selectedImage = imagePagerFragment.getSelectedImage(pagerBinding);
                if (selectedImage != null) {
                    // Passes the selected item to the view model's share-confirmation request.
                    // This listener does nothing further.
                    imagePagerFragment.getViewModel().requestShareConfirmation(selectedImage);
                    return;
                }
                return;
            }
            default: {
                ImagePagerFragment imagePagerFragment = this.fragment;
                PagerBinding pagerBinding = this.binding;
                int requestCode = ImagePagerFragment.REQUEST_CODE;
                Preconditions.checkNotNullParameter(imagePagerFragment, "this$0");
                Preconditions.checkNotNullParameter(pagerBinding, "$this_bindButtons");
                GalleryItem selectedImage = imagePagerFragment.getSelectedImage(pagerBinding);
                if (selectedImage != null) {
                    // As with sharing, the item is passed to the view model's remove-confirmation
                    // request rather than handled here.
                    imagePagerFragment.getViewModel().requestRemoveConfirmation(selectedImage);
                    return;
                }
                return;
            }
        }
    }
}
