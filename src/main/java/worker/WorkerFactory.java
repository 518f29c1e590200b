/*
 * Creates background workers by class name for the work scheduling library. A requested name is
 * checked against WorkerClassNames, resolved through its alias table and loaded; a WorkerLookup
 * then searches the injected factory map. The lookup runs inline on the main thread or on the
 * storage executor elsewhere, and the caller waits for its result. Any failure, including an
 * unknown class name, reaches the caller as the same exception, unwrapped by this method.
 */
package worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import camera.threading.CameraComponents;

import com.renrirel.extensions.di.FailWorker;

import java.util.Map;
import java.util.concurrent.FutureTask;


import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class WorkerFactory extends androidx.work.WorkerFactory {
    public final CameraComponents appExecutors;
    /**
     * Keyed by worker class; WorkerLookup scans it for the first key that is the requested class
     * or a subclass of it.
     */
    public final Map<Class<? extends ListenableWorker>, Provider> workerFactories;

    public WorkerFactory(CameraComponents appExecutors, Map<Class<? extends ListenableWorker>, Provider> workerFactories) {
        Intrinsics.checkNotNullParameter(appExecutors, "appExecutors");
        Intrinsics.checkNotNullParameter(workerFactories, "workerFactories");
        this.appExecutors = appExecutors;
        this.workerFactories = workerFactories;
    }

    @Override
    public final ListenableWorker createWorker(Context context, String workerClassName, WorkerParameters workerParameters) {
        try {
            Intrinsics.checkNotNullParameter(context, "appContext");
            Intrinsics.checkNotNullParameter(workerClassName, "workerClassName");
            Intrinsics.checkNotNullParameter(workerParameters, "workerParameters");
            if (WorkerClassNames.failingWorkers.contains(workerClassName)) {
                return new FailWorker(context, workerParameters);
            }
            // Names with no alias are loaded exactly as given.
            String str = (String) WorkerClassNames.workerAliases.get(workerClassName);
            if (str == null) {
                str = workerClassName;
            }
            // An unknown name throws ClassNotFoundException here, which the catch rethrows
            // unchanged.
            Class cls = Class.forName(str);
            FutureTask futureTask = new FutureTask(new WorkerLookup(this, context, workerParameters, cls));
            CameraComponents cameraComponents = this.appExecutors;
            // Run the lookup directly on the main thread, otherwise hand it to the executor.
            if (Intrinsics.areEqual(Thread.currentThread(), cameraComponents.context.getMainLooper().getThread())) {
                // Running inline means get() below returns at once, without waiting on the
                // executor.
                futureTask.run();
            } else {
                // get() then blocks the calling thread until the executor has finished the task.
                cameraComponents.storage.execute(futureTask);
            }
            // Null when no factory matches; an exception thrown inside the lookup arrives here
            // wrapped in ExecutionException.
            return (ListenableWorker) futureTask.get();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
