/*
 * Lazily supplies one of the two ViewModel factories held by an ImageFragment, chosen by the mode
 * given at construction. Mode 0 returns imageLoader and any other mode returns executors. If the
 * chosen field is still null, Kotlin's uninitialized-property exception is thrown, using the
 * factory name given in the code.
 */
package app.gallery;

import factories.ViewModelFactory;
import com.renrirel.imagegallery.ui.fragments.ImageFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageFragmentFactoryProvider extends Lambda implements Function0 {
    public final int mode;
    public final ImageFragment fragment;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ViewModelFactory viewModelFactory = fragment.imageLoader;
                if (viewModelFactory != null) {
                    return viewModelFactory;
                }
                Intrinsics.throwUninitializedPropertyAccessException("galleryViewModelFactory");
                // Never reached, because the call above always throws. It only ends the branch.
                throw null;
            default:
                ViewModelFactory viewModelFactory2 = fragment.executors;
                if (viewModelFactory2 != null) {
                    return viewModelFactory2;
                }
                Intrinsics.throwUninitializedPropertyAccessException("pagerViewModelFactory");
                throw null;
        }
    }

    public ImageFragmentFactoryProvider(ImageFragment imageFragment, int mode) {
        // Arity zero, matching Function0's no-argument invoke.
        super(0);
        this.mode = mode;
        this.fragment = imageFragment;
    }
}
