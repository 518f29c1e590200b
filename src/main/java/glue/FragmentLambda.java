/*
 * A no-argument lambda that gives its fragment for one accepted kind and rejects every other kind.
 */
package glue;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Owner producer of a fragment's lazily created view model. kind 29 is AppSettingsFragment's: the
 * view model is kept in the fragment's own store, as Kotlin's viewModels() does by default.
 */
public final class FragmentLambda extends Lambda implements Function0 {
    public final Fragment fragment;
    public final int kind;

    public FragmentLambda(Fragment fragment, int kind) {
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The kind is checked on each invoke, not at construction. For example, kind 30 throws
        // IllegalArgumentException with the message "Unknown owner producer kind 30".
        switch (kind) {
            case 29:
                return fragment;
            default:
                throw new IllegalArgumentException("Unknown owner producer kind " + kind);
        }
    }
}
