package app.gallery;

import app.viewmodel.ViewModelFactory;
import com.renrirel.imagegallery.ui.fragments.ImageFragment;
import kh.a_2;
import lh.j_2;
import xf.b_2;

/**
 * Supplies the fragment's view model factory; mode 0 returns the gallery factory and any other
 * mode returns the pager factory.
 */
public final class ImageFragmentFactoryProvider extends j_2 implements a_2 {
    public final int mode;
    public final ImageFragment fragment;

    @Override
    public final Object k() {
        switch (this.mode) {
            case 0:
                ViewModelFactory viewModelFactory = fragment.imageLoader;
                if (viewModelFactory != null) {
                    return viewModelFactory;
                }
                // A factory that is still null at this point is reported as an uninitialized
                // property and throws instead of returning null.
                b_2.r0("galleryViewModelFactory");
                throw null;
            default:
                ViewModelFactory viewModelFactory2 = fragment.executors;
                if (viewModelFactory2 != null) {
                    return viewModelFactory2;
                }
                b_2.r0("pagerViewModelFactory");
                throw null;
        }
    }

    public ImageFragmentFactoryProvider(ImageFragment imageFragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = imageFragment;
    }
}
