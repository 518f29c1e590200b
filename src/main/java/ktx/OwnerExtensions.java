/*
 * Static Java entry points for two AndroidX Kotlin extensions: a lifecycle's coroutine scope and a
 * fragment's navigation controller.
 */
package ktx;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

/**
 * The lifecycle-owner and fragment extensions the screens call statically, handed on to AndroidX.
 */
public final class OwnerExtensions {
    private OwnerExtensions() {
    }

    /**
     * Returns the coroutine scope tied to owner's lifecycle.
     */
    public static LifecycleCoroutineScope lifecycleScope(LifecycleOwner owner) {
        // Coroutines launched in this scope are cancelled when owner's lifecycle is destroyed.
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /**
     * Returns the NavController of the navigation host that holds fragment.
     */
    public static NavController findNavController(Fragment fragment) {
        // Throws IllegalStateException when fragment sits in no navigation host.
        return FragmentKt.findNavController(fragment);
    }
}
