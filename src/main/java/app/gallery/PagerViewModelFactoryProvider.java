/*
 * Supplies one of the pager fragment's view model factories on demand. Mode 0 returns the
 * fragment's imageLoader field and any other mode its executors2 field. Either way, a field that
 * is still null when invoked raises an uninitialized-property error naming the factory, so the
 * fragment must assign it before the first call.
 */
package app.gallery;

import com.renrirel.imagegallery.ui.fragments.ImagePagerFragment;

import checks.Preconditions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import factories.ViewModelFactory;

public final class PagerViewModelFactoryProvider extends Lambda implements Function0 {
    public final ImagePagerFragment fragment;
    public final int mode;

    public PagerViewModelFactoryProvider(ImagePagerFragment imagePagerFragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = imagePagerFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Reported as "galleryViewModelFactory" in the error below, even though the field
                // read is imageLoader.
                ViewModelFactory galleryViewModelFactory = this.fragment.imageLoader;
                if (galleryViewModelFactory != null) {
                    return galleryViewModelFactory;
                }
                Preconditions.throwUninitializedPropertyAccessException("galleryViewModelFactory");
                throw null;
            default:
                // Reported as "pagerViewModelFactory" in the error below, even though the field
                // read is executors2.
                ViewModelFactory pagerViewModelFactory = this.fragment.executors2;
                if (pagerViewModelFactory != null) {
                    return pagerViewModelFactory;
                }
                Preconditions.throwUninitializedPropertyAccessException("pagerViewModelFactory");
                throw null;
        }
    }
}
