/*
 * Builds the app-wide camera components from a Context: a Storage and two separate single-thread
 * executors. Work sent to cameraExecutor runs one task at a time in submission order, and the same
 * holds for imageExecutor. Image work therefore never waits in the camera queue.
 */
package camera.threading;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import checks.Preconditions;

import storage.Storage;

public final class CameraComponents {
    public final Context context;
    public final Storage storage;
    public final ExecutorService cameraExecutor;
    public final ExecutorService imageExecutor;

    public CameraComponents(Context context) {
        this.context = context;
        this.storage = new Storage(context);
        ExecutorService cameraService = Executors.newSingleThreadExecutor();
        // Confirms the executor returned by the factory is non-null before it is stored.
        Preconditions.checkNotNullExpressionValue(cameraService, "newSingleThreadExecutor()");
        this.cameraExecutor = cameraService;
        ExecutorService imageService = Executors.newSingleThreadExecutor();
        Preconditions.checkNotNullExpressionValue(imageService, "newSingleThreadExecutor()");
        this.imageExecutor = imageService;
    }
}
