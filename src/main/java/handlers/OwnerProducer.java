/*
 * A no-argument lambda that returns the fragment it was built with on every invoke.
 */
package handlers;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The owner producer of a fragment's viewModels() delegate: the view model store owner is the
 * fragment itself. kind is the index the compiled lambda carried (0 CaptureControlsFragment,
 * 1 ConnectDeviceFragment); both give the fragment.
 */
public final class OwnerProducer extends Lambda implements Function0 {
    public final Fragment fragment;
    public final int kind;

    public OwnerProducer(Fragment fragment, int kind) {
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The same fragment instance comes back on every call; nothing is created or cached.
        return this.fragment;
    }
}
