/*
 * Builds the dependency graph and injects the application exactly once, on whichever comes first:
 * onCreate or a call to injector(). The volatile injector field is both the result and the done
 * flag, which lets double-checked locking work across threads.
 */
package appbase;

import android.app.Application;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import inject.HasInjector;

/**
 * Application base that injects itself through applicationInjector() on onCreate, as dagger's
 * DaggerApplication does, and hands out the activity injector that injection set.
 */
public abstract class InjectingApplication extends Application implements HasInjector {
    public volatile DispatchingAndroidInjector injector;

    /**
     * Builds the application graph; injecting this application with it must set injector.
     */
    protected abstract AndroidInjector applicationInjector();

    @Override
    public void onCreate() {
        super.onCreate();
        injectIfNecessary();
    }

    /**
     * Injects once; a content provider may ask for the injector before onCreate has run.
     */
    private void injectIfNecessary() {
        // The first check runs without the lock, so calls after injection stay cheap.
        if (injector == null) {
            synchronized (this) {
                // Checked again under the lock, because another thread may have finished injecting
                // while this one waited.
                if (injector == null) {
                    applicationInjector().inject(this);
                    // injector is set only by the graph's inject call. If it is still null, the
                    // graph does not inject this class, and the error surfaces here rather than as
                    // a null later.
                    if (injector == null) {
                        throw new IllegalStateException("The AndroidInjector returned from applicationInjector() did not inject the InjectingApplication");
                    }
                }
            }
        }
    }

    @Override
    public AndroidInjector injector() {
        injectIfNecessary();
        // Read after injectIfNecessary, which throws if injection fails, so the value returned is
        // never null.
        return injector;
    }
}
