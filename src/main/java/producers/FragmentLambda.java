/*
 * Runs one zero-argument callback, chosen by the kind fixed at construction; invoke switches on
 * that kind every time it is called. Kinds 11 and 13 call factoryProducer again on each invoke.
 * ViewModelProvider returns the model already in the owner's store when there is one, so repeated
 * calls share a single GalleryViewModel. Every other kind, including unknown ones, falls through
 * to the activity's creation extras.
 */
package producers;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.gallery2.GalleryViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * View-model callbacks of the gallery fragments; kind picks one. Kinds 9, 10, 12, 14 and 15 give
 * the activity's default creation extras (for view models shared through the activity); kinds 11
 * and 13 create the pager's GalleryViewModel from the pager factory, owned by the pager, so the
 * pager and its image pages share it.
 */
public final class FragmentLambda extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Function0 factoryProducer;
    public final int kind;

    public FragmentLambda(Fragment fragment, int kind) {
        // This constructor leaves factoryProducer null, so it suits only the default kinds; with
        // kind 11 or 13, invoke would throw a NullPointerException.
        this(fragment, null, kind);
    }

    public FragmentLambda(Fragment fragment, Function0 factoryProducer, int kind) {
        super(0);
        this.fragment = fragment;
        this.factoryProducer = factoryProducer;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 11:
                // An image page is a child of the pager, whose view model it uses.
                return new ViewModelProvider(this.fragment.requireParentFragment(), (ViewModelProvider.Factory) this.factoryProducer.invoke()).get(GalleryViewModel.class);
            // Kind 13 uses the pager's own store, and that is the store kind 11 reaches through
            // requireParentFragment.
            case 13:
                return new ViewModelProvider(this.fragment, (ViewModelProvider.Factory) this.factoryProducer.invoke()).get(GalleryViewModel.class);
            default:
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }
}
