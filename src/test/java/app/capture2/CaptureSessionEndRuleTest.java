/*
 * A controller is built over a recorded camera session whose scope is already cancelled, one batch
 * is placed in its pending list by hand, and the session's end is played by calling notifyFinished
 * on every listener the session holds. Afterwards the test checks that the pending list is empty,
 * that an image delivered later is closed exactly once, and that the image never reaches the
 * dropped batch. The listener list is copied before the loop, so the iteration does not depend on
 * whether a notified listener changes that list.
 */
package app.capture2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import app.camera.characteristics.LensKey;
import app.camera2.CameraInformation;
import app.camera2.CaptureListener;
import app.camera2.RecordedCameraSession;
import camera.ImageConfiguration;
import camera.ImageFormatType;
import clock.MasterClock;
import java.util.ArrayList;
import java.util.Collections;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The session-end rule of the capture batches (CaptureSessionController.BatchResultListener.onFinished):
 * when the camera session ends (its listeners told, as SessionStateCallback.onClosed does), every
 * pending batch is dropped, so an image still arriving joins no stale batch and is closed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CaptureSessionEndRuleTest {

    /**
     * A minimal Image whose only behaviour that matters is counting close calls; the 1x1 size,
     * fixed timestamp and empty planes only satisfy the abstract methods. With a count, the test
     * can tell a single close apart from none or from a double close.
     */
    private static final class ClosableImage extends Image {
        int closed;
        @Override public int getFormat() { return 0; }
        @Override public int getWidth() { return 1; }
        @Override public int getHeight() { return 1; }
        @Override public long getTimestamp() { return 1_000_000L; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public Plane[] getPlanes() { return new Plane[0]; }
        @Override public void close() { closed++; }
    }

    @Test
    public void endedSessionDropsPendingBatches() {
        // A finished scope: the preview resubmission that adding a listener schedules never runs.
        CoroutineScope finished = CoroutineScopeKt.CoroutineScope(JobKt.Job(null));
        CoroutineScopeKt.cancel(finished, null);
        RecordedCameraSession camera = new RecordedCameraSession(finished, Collections.emptyList());
        CaptureBatchFactory factory = new CaptureBatchFactory(new executors.Executor() { });
        CaptureSessionController controller = new CaptureSessionController(new MasterClock(), factory,
                new Handler(Looper.getMainLooper()), camera.controller);
        ImageConfiguration jpeg = new ImageConfiguration(new LensKey(1, ImageFormatType.Jpeg), new Size(4, 3));
        // The last argument is the batch's completion callback, which removes the finished batch
        // from the controller's pending operations.
        CaptureBatch batch = factory.createBatch(new CameraInformation("0", null), Collections.singletonList(jpeg),
                AlwaysTrueCondition.INSTANCE, 1, b -> { controller.removeOperation(b); return Unit.INSTANCE; });
        // The batch is added straight to the pending list rather than through a capture, so the
        // test fixes exactly what is pending when the session ends.
        controller.getPendingOperations().add(batch);

        for (CaptureListener listener : new ArrayList<>(camera.controller.listeners)) {
            listener.notifyFinished();
        }

        assertTrue(controller.getPendingOperations().isEmpty());
        ClosableImage late = new ClosableImage();
        controller.deliverImage(jpeg, late);
        // Exactly one close: the controller closes an image that no batch takes, and it does so
        // only once.
        assertEquals(1, late.closed);
        // The empty image list shows that the late image was not attached to the batch that had
        // been pending before the session ended.
        assertTrue(batch.images.isEmpty());
    }
}
