/*
 * Lets a component hand out its dagger-android injector under one method name, while dagger's own
 * lookup reaches the same injector through the default androidInjector.
 */
package inject;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * dagger-android's HasAndroidInjector with the injector handed out by injector(); androidInjector()
 * returns the same, so dagger's fragment injection finds it too.
 */
public interface HasInjector extends HasAndroidInjector {
    AndroidInjector injector();

    @Override
    default AndroidInjector<Object> androidInjector() {
        return injector();
    }
}
