/*
 * Blocks the calling thread until a Play Services task finishes, then returns its result or throws
 * according to how it ended: canceled, failed, or still running after a bounded wait.
 */
package tasks;

import android.os.Looper;

import app.prefs.MathUtils;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.google.android.gms.tasks.Task;

public abstract class TaskAwaiter {

    public static final ExecutorService continuationExecutor = MathUtils.newNamedExecutor("awaitEvenIfOnMainThread task continuation executor");

    public static Object await(Task task) throws InterruptedException, TimeoutException {

        CountDownLatch latch = new CountDownLatch(1);
        // The listener runs on the shared executor, not the main thread, so it can still run while
        // the main thread waits below.
        task.addOnCompleteListener(continuationExecutor, new callbacks.CountDownListener(latch, 14));

        // On the main thread the wait is bounded so the UI is not blocked indefinitely.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            latch.await(4, TimeUnit.SECONDS);
        } else {
            latch.await();
        }

        // Checks go success, then canceled, then failed; a task still incomplete after the bounded
        // wait reaches TimeoutException.
        if (task.isSuccessful()) {
            return task.getResult();
        }

        Task taskImpl = (Task) task;
        if (taskImpl.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        }

        if (task.isComplete()) {
            throw new IllegalStateException(task.getException());
        }

        throw new TimeoutException();
    }
}
