/*
 * Handles two fragment-result callbacks in one Function2, picked by kind: one stores the image id
 * the pager reported back into the gallery fragment, the other reads the confirmation request and
 * answer from the bundle and asks the gallery view model to share or remove images. fragment must
 * be a GalleryFragment for kind 13 and an ImagePagerFragment otherwise.
 */
package lambdas;

import android.os.Bundle;

import app.gallery.ConfirmationResult;
import app.gallery2.GalleryViewModel;
import app.gallery2.ImageItem;
import app.gallery2.MultiImageConfirmation;
import app.gallery2.ShareConfirmation;
import checks.Preconditions;
import com.renrirel.imagegallery.ui.fragments.GalleryFragment;
import com.renrirel.imagegallery.ui.fragments.ImagePagerFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Fragment-result listeners of the gallery, called with the request key and the result bundle.
 * Kind 13: the gallery keeps the image the pager showed last ("selected_image"). Kind 14: the
 * pager acts on the answer of its confirmation dialog ("confirmation_result").
 */
public final class ZslAwaitContinuation extends Lambda implements Function2 {
    public final Object fragment;
    public final int kind;

    public ZslAwaitContinuation(Object fragment, int kind) {
        super(2);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object key, Object result) {
        // The result is cast before its null check, so a non-Bundle result throws
        // ClassCastException first.
        Bundle bundle = (Bundle) result;
        Preconditions.checkNotNullParameter(key, "<anonymous parameter 0>");
        Preconditions.checkNotNullParameter(bundle, "bundle");
        switch (this.kind) {
            case 13:
                ((GalleryFragment) this.fragment).selectedImageId = bundle.getString("imageId");
                return Unit.INSTANCE;
            // Every kind other than 13 takes this branch.
            default: {
                GalleryViewModel viewModel = ((ImagePagerFragment) this.fragment).getViewModel();
                Object request = bundle.getParcelable("request");
                ConfirmationResult answer = (ConfirmationResult) bundle.getParcelable("result");
                // Without a result parcel nothing happens.
                if (answer == null) {
                    return Unit.INSTANCE;
                }
                // A share answer is the position of the chosen image; a remove answer is option 1.
                if (request instanceof ShareConfirmation) {
                    // E.g. an answer of 2 shares the third of the request's images.
                    viewModel.shareImage((ImageItem) ((ShareConfirmation) request).imageItems.get(answer.value));
                } else if (request instanceof MultiImageConfirmation && answer.value == 1) {
                    viewModel.removeImages(((MultiImageConfirmation) request).items);
                }
                // Any other request type, or a remove answer other than 1, reaches here with no
                // action.
                return Unit.INSTANCE;
            }
        }
    }
}
