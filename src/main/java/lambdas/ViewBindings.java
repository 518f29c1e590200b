/*
 * Static Java entry points for small library helpers: child-view lookup, view-model delegates,
 * quiet closing, stream copying and sorted-array search. Each method passes its arguments straight
 * through, so behaviour and exceptions are the library's.
 */
package lambdas;

import android.view.View;

import androidx.collection.internal.ContainerHelpersKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Lazy;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * View, view-model and stream helpers the app calls statically next to its view bindings, handed
 * on to androidx and the Kotlin standard library.
 */
public final class ViewBindings {
    private ViewBindings() {
    }

    /**
     * The descendant of rootView with the given id, or null.
     */
    public static View findView(View rootView, int id) {
        // Only rootView's children and their descendants are searched, never rootView itself; a
        // rootView that is not a ViewGroup always gives null.
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }

    /**
     * The descendant of rootView with the given id, or null.
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        // Same search as findView, typed to the view class the caller expects; a mismatch fails
        // where the result is used.
        return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    }

    /**
     * The view-model store owner held by the lazy, initialising it if needed.
     */
    public static ViewModelStoreOwner getOwner(Lazy owner) {
        // Reading the value runs the lazy's initializer on first use; a value that is not a
        // ViewModelStoreOwner throws ClassCastException.
        return (ViewModelStoreOwner) owner.getValue();
    }

    public static Lazy createViewModelLazy(Fragment fragment, KClass viewModelClass, Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        return FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer);
    }

    /**
     * Closes the closeable if there is one; an IOException from close is dropped.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                // Unchecked exceptions from close still reach the caller.
                throw e;
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Copies everything left in the input to the output.
     */
    public static long copyStream(InputStream in, OutputStream out) throws IOException {
        // Reads in 8192-byte chunks until end of stream and returns the byte count; neither stream
        // is closed.
        return ByteStreamsKt.copyTo(in, out, 8192);
    }

    /**
     * Index of value among the first size sorted entries of array, or the complement of its
     * insertion point.
     */
    public static int binarySearch(int[] array, int size, int value) {
        // E.g. array {2, 5, 9} with size 3: value 5 gives 1, value 6 gives ~2, i.e. -3. Entries
        // from size onward are ignored.
        return ContainerHelpersKt.binarySearch(array, size, value);
    }
}
