/*
 * Callable that WorkerFactory runs to pick a worker for a loaded class. It walks the factory map
 * in iteration order and takes the provider of the first key that is the requested class or a
 * subclass of it. If that provider yields a non-null BuildRequestsContinuation, the result is a
 * FailWorker built from the stored context and parameters; otherwise the result is null.
 */
package worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.renrirel.extensions.di.FailWorker;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.inject.Provider;

/**
 * Finds the factory registered for a worker class and creates the worker if one is present.
 */
public final class WorkerLookup implements Callable {
    public final Context appContext;
    public final WorkerFactory factory;
    public final Class<? extends ListenableWorker> workerClass;
    public final WorkerParameters workerParameters;

    public WorkerLookup(WorkerFactory workerFactory, Context context, WorkerParameters workerParameters, Class<? extends ListenableWorker> workerClass) {
        this.factory = workerFactory;
        this.appContext = context;
        this.workerParameters = workerParameters;
        this.workerClass = workerClass;
    }

    @Override
    public final Object call() {
        Provider provider;
        Iterator<Map.Entry<Class<? extends ListenableWorker>, Provider>> it = this.factory.workerFactories.entrySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                provider = null;
                break;
            }
            Map.Entry<Class<? extends ListenableWorker>, Provider> next = it.next();
            Class<? extends ListenableWorker> key = next.getKey();
            Class<? extends ListenableWorker> cls = this.workerClass;
            // isAssignableFrom accepts the class itself and any subtype, so when several keys
            // match, the map's iteration order decides which provider is used.
            if (cls.isAssignableFrom(key)) {
                provider = next.getValue();
                break;
            }
        }
        if (provider != null) {
            // provider.get() runs on whichever thread runs call(); a value of any other type fails
            // this cast with ClassCastException.
            BuildRequestsContinuation buildRequestsContinuation = (BuildRequestsContinuation) provider.get();
            if (buildRequestsContinuation != null) {
                return new FailWorker(this.appContext, this.workerParameters);
            }
        }
        // Reached both when no key matches and when the matching provider returns null.
        return null;
    }
}
