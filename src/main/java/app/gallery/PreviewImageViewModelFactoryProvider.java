/*
 * Provides one of the preview fragment's view model factories. invoke delegates to getFactory,
 * which checks mode: mode 0 gives the fragment's executors field and any other mode its
 * imageLoader field. If the chosen field is still null, getFactory raises an
 * uninitialized-property error naming it.
 */
package app.gallery;

import androidx.lifecycle.ViewModelProvider;

import com.renrirel.imagegallery.ui.fragments.PreviewImageFragment;

import checks.Preconditions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import factories.ViewModelFactory;

public final class PreviewImageViewModelFactoryProvider extends Lambda implements Function0 {
    public final PreviewImageFragment fragment;
    public final int mode;

    public PreviewImageViewModelFactoryProvider(PreviewImageFragment previewImageFragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = previewImageFragment;
    }

    /**
     * The only place mode decides the result. Both branches in invoke end up here.
     */
    public final ViewModelProvider.Factory getFactory() {
        switch (this.mode) {
            case 0: {
                // Reported as "navigationViewModelFactory" if unset, although the field read is
                // executors.
                ViewModelFactory navigationViewModelFactory = this.fragment.executors;
                if (navigationViewModelFactory != null) {
                    return navigationViewModelFactory;
                }
                Preconditions.throwUninitializedPropertyAccessException("navigationViewModelFactory");
                throw null;
            }
            default: {
                ViewModelFactory viewModelFactory = this.fragment.imageLoader;
                if (viewModelFactory != null) {
                    return viewModelFactory;
                }
                Preconditions.throwUninitializedPropertyAccessException("viewModelFactory");
                throw null;
            }
        }
    }

    /**
     * Both branches call getFactory, which reads mode again, so the returned factory depends only
     * on mode.
     */
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return getFactory();
            default:
                return getFactory();
        }
    }
}
