/*
 * Builds fragment view-model delegates for Java callers; the returned Lazy creates nothing until
 * its value is first read.
 */
package ktx;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * The fragment view-model delegates the screens build statically, handed on to AndroidX.
 */
public final class ViewModels {
    private ViewModels() {
    }

    /**
     * A lazy view model of viewModelClass, created in the store that storeProducer gives, with the
     * creation extras and the factory of the other two producers.
     */
    public static Lazy createLazy(Fragment fragment, KClass viewModelClass, Function0 storeProducer,
                                  Function0 extrasProducer, Function0 factoryProducer) {
        // Later reads return the instance the store holds, so every delegate built on the same
        // store and class shares one view model.
        return FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer,
                extrasProducer, factoryProducer);
    }
}
