/*
 * A Kotlin function object with no arguments whose invoke always returns the fragment it was built
 * with.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Owner producer of a fragment's view model: the fragment itself, as Kotlin's viewModels() uses by
 * default. kind 0 is the incompatible-device screen's.
 */
public final class FragmentProducer extends Lambda implements Function0 {
    public final int kind;
    public final Fragment fragment;

    public FragmentProducer(int kind, Fragment fragment) {
        // Lambda(0) records an arity of zero, as Function0 requires.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // It returns the same fragment on every call, so a paired ViewModelStoreProducer resolves
        // to that fragment's store.
        return fragment;
    }
}
