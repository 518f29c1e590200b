/*
 * Builds a WorkerFactory whose only registered key is FailWorker, mapped to a
 * BuildRequestsContinuation provider. The tests ask it for workers by class name, passing
 * throwaway WorkerParameters with a random id, empty data and a single-thread executor.
 */
package worker;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.work.Data;
import androidx.work.WorkerParameters;
import camera.threading.CameraComponents;
import com.renrirel.extensions.di.FailWorker;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executors;
import javax.inject.Provider;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** How WorkerFactory maps the worker class names that WorkManager hands it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WorkerFactoryTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
            Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(),
            Dispatchers.getDefault(), null, null, null, null);
    private final WorkerFactory factory = new WorkerFactory(new CameraComponents(context),
            Collections.singletonMap(FailWorker.class, (Provider) BuildRequestsContinuation::new));

    @Test
    public void retiredAndRegisteredNamesGiveFailWorkers() {
        // This name is neither the registered class nor anything the test defines, yet it still
        // gives a FailWorker; the test name treats it as a retired name.
        assertTrue(factory.createWorker(context, "com.renrirel.deviceregistration.worker.DeviceRegistrationWorker",
                parameters) instanceof FailWorker);
        assertTrue(factory.createWorker(context, FailWorker.class.getName(), parameters) instanceof FailWorker);
    }

    @Test
    public void anAliasIsLoadedUnderItsNewName() {
        // The old name is not in the retired list; its new name is, but the class is not in the app.
        assertThrows(ClassNotFoundException.class, () -> factory.createWorker(context,
                "com.renrirel.freke.model.account.worker.DeviceRegistrationWorker", parameters));
    }
}
