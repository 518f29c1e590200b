/*
 * Calls createWorker on a separate single-thread executor that plays WorkManager's thread.
 * Meanwhile the test thread, which is the main looper's thread under Robolectric, keeps draining
 * the main looper until the call finishes or five seconds pass. The provider records the thread it
 * runs on, so that thread can be compared with the main looper's afterwards.
 */
package worker;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import camera.threading.CameraComponents;
import com.renrirel.extensions.di.FailWorker;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import javax.inject.Provider;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * WorkManager asks WorkerFactory for a worker from its own thread; the worker's factory is then
 * looked up on the main thread (handed to the app's main-thread executor), and the asking thread
 * gets the worker once the main thread has run the lookup.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WorkerLookupThreadRuleTest {

    @Test
    public void aWorkerAskedForOffTheMainThreadIsLookedUpOnTheMainThread() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(),
                Dispatchers.getDefault(), null, null, null, null);
        AtomicReference<Thread> lookedUpOn = new AtomicReference<>();
        WorkerFactory factory = new WorkerFactory(new CameraComponents(context),
                Collections.singletonMap(FailWorker.class, (Provider) () -> {
                    lookedUpOn.set(Thread.currentThread());
                    return new BuildRequestsContinuation();
                }));

        ExecutorService workManagerThread = Executors.newSingleThreadExecutor();
        try {
            Future<ListenableWorker> worker = workManagerThread.submit(
                    () -> factory.createWorker(context, FailWorker.class.getName(), parameters));
            // Idling the main looper runs whatever was posted there. Without this loop, the lookup
            // handed to the main thread would never run, and the future would not finish.
            long deadline = System.currentTimeMillis() + 5000;
            while (!worker.isDone() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            // The loop normally ends once the future is done, so the one-second get does not wait.
            // If five seconds passed first, the get times out and the test fails.
            assertTrue(worker.get(1, TimeUnit.SECONDS) instanceof FailWorker);
            assertSame(Looper.getMainLooper().getThread(), lookedUpOn.get());
        } finally {
            // shutdownNow interrupts a worker thread that is still blocked, so a failed run does
            // not leave it waiting.
            workManagerThread.shutdownNow();
        }
    }
}
