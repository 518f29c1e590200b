/*
 * Static Java entry points to AndroidX Kotlin extensions: a fragment's NavController, a
 * lifecycle-bound coroutine scope, Bundle building and a null check. Each is a single call and
 * keeps no state.
 */
package helpers;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation, lifecycle-scope and bundle helpers the fragments call statically, handed on to
 * AndroidX.
 */
public final class NavHelper {
    private NavHelper() {
    }

    /**
     * Returns the NavController of the navigation host that holds fragment.
     */
    public static NavController findNavController(Fragment fragment) {
        // findNavController walks up the fragment's parents to a navigation host and throws
        // IllegalStateException when there is none.
        return FragmentKt.findNavController(fragment);
    }

    /**
     * Returns the coroutine scope tied to owner's lifecycle.
     */
    public static LifecycleCoroutineScope lifecycleScope(LifecycleOwner owner) {
        // The scope is cancelled when owner's lifecycle is destroyed, and repeated calls for the
        // same owner return the same scope.
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /**
     * Same as lifecycleScope.
     */
    public static LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        // Same call as lifecycleScope.
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /**
     * Builds a Bundle from key/value pairs.
     */
    public static Bundle bundleOf(Pair<String, ?>... pairs) {
        // A value of a type Bundle cannot hold makes bundleOf throw IllegalArgumentException; a
        // later pair with the same key replaces an earlier one.
        return BundleKt.bundleOf(pairs);
    }

    /**
     * Throws a NullPointerException when value is null.
     */
    public static void checkNotNull(Object value) {
        // The NullPointerException thrown carries no message.
        Intrinsics.checkNotNull(value);
    }
}
