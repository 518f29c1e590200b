/*
 * LiveData observer for the image pager, where mode picks the handler. Mode 0 expects a list and
 * pops the pager off the back stack once the list is empty. Any other mode expects a Boolean and
 * enables or disables the fragment's back-press callback to match it.
 */
package app.gallery;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Observer;

import com.renrirel.imagegallery.ui.fragments.ImagePagerFragment;

import java.util.List;

import checks.Preconditions;
import helpers.NavHelper;

public final class PagerLiveDataObserver implements Observer {
    public final ImagePagerFragment fragment;
    public final int mode;

    public PagerLiveDataObserver(ImagePagerFragment imagePagerFragment, int mode) {
        this.mode = mode;
        this.fragment = imagePagerFragment;
    }

    @Override // androidx.lifecycle.a1_2
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0: {
                ImagePagerFragment imagePagerFragment = this.fragment;
                List list = (List) obj;
                int requestCode = ImagePagerFragment.REQUEST_CODE;
                Preconditions.checkNotNullParameter(imagePagerFragment, "this$0");
                // A non-empty list is ignored. Only a list of size 0 triggers popBackStack.
                if (list.isEmpty()) {
                    NavHelper.findNavController(imagePagerFragment).popBackStack();
                    return;
                }
                return;
            }
            default: {
                ImagePagerFragment imagePagerFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                int requestCode = ImagePagerFragment.REQUEST_CODE;
                Preconditions.checkNotNullParameter(imagePagerFragment, "this$0");
                OnBackPressedCallback callback = imagePagerFragment.backPressedCallback;
                // A null Boolean fails at this check, before the unboxing in setEnabled.
                Preconditions.checkNotNullExpressionValue(bool, "it");
                callback.setEnabled(bool.booleanValue());
                return;
            }
        }
    }
}
