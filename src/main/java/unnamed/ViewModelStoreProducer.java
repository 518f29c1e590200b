/*
 * Calls ownerProducer on every invoke and returns that owner's ViewModelStore; paired with
 * FragmentProducer, it yields the fragment's own store.
 */
package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Store producer of a fragment's view model: the store of the owner that ownerProducer gives.
 * kind 0 is the incompatible-device screen's.
 */
public final class ViewModelStoreProducer extends Lambda implements Function0 {
    public final int kind;
    public final Function0 ownerProducer;

    public ViewModelStoreProducer(int kind, Function0 ownerProducer) {
        super(0);
        this.kind = kind;
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // The producer's result must be a ViewModelStoreOwner, or the cast throws
        // ClassCastException. The owner is fetched anew on each call, not cached.
        return ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
    }
}
