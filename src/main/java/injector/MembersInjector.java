/*
 * Routes AndroidInjector.inject to injectMembers, so an implementation writes only injectMembers
 * and dagger's inject calls still fill the instance.
 */
package injector;

import dagger.android.AndroidInjector;

/**
 * The injector that a fragment's injector factory returns: injectMembers fills the fragment's
 * members, and AndroidInjector's inject hands on to it.
 */
public interface MembersInjector<T> extends AndroidInjector<T> {
    void injectMembers(T instance);

    @Override
    default void inject(T instance) {
        injectMembers(instance);
    }
}
