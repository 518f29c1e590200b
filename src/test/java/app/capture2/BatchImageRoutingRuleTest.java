/*
 * Sets up a CaptureSessionController by hand with two pending batches. It feeds in images through
 * deliverImage and capture results through the listener it gave the camera. It then checks where
 * each image went, which images were closed and when each batch completed. Images and results
 * carry nothing but a sensor time, given in milliseconds and stored in nanoseconds. The camera
 * object only keeps the listener, so the routing runs without a device.
 */
package app.capture2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import app.camera.characteristics.LensKey;
import app.camera2.CameraInformation;
import app.camera2.CameraOperations;
import app.camera2.CaptureListener;
import app.camera2.RequestSettings;
import app.camera3.WhiteBalance;
import camera.ImageConfiguration;
import camera.ImageFormatType;
import clock.MasterClock;
import config.ConfigSelector;
import imaging.ToneCurve;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.TotalCaptureResultBuilder;

/**
 * The image routing rule of the capture batches (app.capture2.CaptureSessionController.deliverImage):
 * a burst image goes to the first pending batch that waits for its stream, has no image of that
 * stream yet and whose time condition accepts the image's sensor time; an image no batch takes is
 * closed. A capture result goes, by the same time condition, to the first batch still without one,
 * and a batch completes (its images handed on, onComplete told) only once it has its result and all
 * its images.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BatchImageRoutingRuleTest {

    private static final class TimedImage extends Image {
        final long timestamp;
        /**
         * Counts close calls, so both a missing close and a repeated one would show.
         */
        int closed;
        /**
         * Milliseconds to nanoseconds: 100 gives 100,000,000.
         */
        TimedImage(int millis) { timestamp = millis * 1_000_000L; }
        @Override public int getFormat() { return 0; }
        @Override public int getWidth() { return 1; }
        @Override public int getHeight() { return 1; }
        @Override public long getTimestamp() { return timestamp; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public Plane[] getPlanes() { return new Plane[0]; }
        @Override public void close() { closed++; }
    }

    /**
     * Every camera operation throws, so the test passes only if routing never opens, configures or
     * drives the camera.
     */
    private static final class NoCamera extends CameraOperations {
        CaptureListener listener;
        /**
         * The controller's capture callback lands here, and the test calls it directly below.
         */
        @Override public void addCallback(CaptureListener callback) { listener = callback; }
        @Override public <T> Object startBurst(List<android.view.Surface> requests,
                Function1<? super RequestSettings, Unit> configureSettings,
                Function2<? super Integer, ? super Continuation<? super T>, ? extends Object> onProgress,
                Continuation<? super T> continuation) { throw new UnsupportedOperationException(); }
        @Override public Object openCamera(Function1<? super RequestSettings, Unit> onOpened,
                Continuation<? super Unit> continuation) { throw new UnsupportedOperationException(); }
        @Override public Object closeCamera(Function1<? super RequestSettings, Unit> setupSession,
                Continuation<? super Unit> continuation) { throw new UnsupportedOperationException(); }
        @Override public Object configureSession(ToneCurve sessionConfig, WhiteBalance whiteBalance,
                Continuation<? super Unit> continuation) { throw new UnsupportedOperationException(); }
    }

    /**
     * A result holding only SENSOR_TIMESTAMP, converted from milliseconds to nanoseconds like the
     * images.
     */
    private static TotalCaptureResult result(int millis) {
        return TotalCaptureResultBuilder.newBuilder()
                .set(CaptureResult.SENSOR_TIMESTAMP, millis * 1_000_000L).build();
    }

    @Test
    public void imagesGoToTheFirstWaitingBatchWhoseTimeMatchesElseAreClosed() {
        // An executor with no overridden members.
        CaptureBatchFactory factory = new CaptureBatchFactory(new executors.Executor() { });
        NoCamera camera = new NoCamera();
        CaptureSessionController controller = new CaptureSessionController(new MasterClock(), factory,
                new Handler(Looper.getMainLooper()), camera);
        List<CaptureBatch> completed = new ArrayList<>();
        // The two streams differ only in their LensKey; the size is the same.
        ImageConfiguration jpeg = new ImageConfiguration(new LensKey(1, ImageFormatType.Jpeg), new Size(4, 3));
        ImageConfiguration raw = new ImageConfiguration(new LensKey(2, ImageFormatType.Raw), new Size(4, 3));
        CameraInformation info = new CameraInformation("0", null);
        // The flash batch waits for one jpeg and one raw image. Its time condition, as the images
        // below show, accepts 99 and 100 ms and rejects 50 ms.
        CaptureBatch flashFrame = factory.createBatch(info, Arrays.asList(jpeg, raw),
                new ExpectedTimeCondition(ConfigSelector.durationFrom(100, 3)), 1, b -> { completed.add(b); return Unit.INSTANCE; });
        // The second batch waits for one jpeg and accepts any time.
        CaptureBatch anyFrame = factory.createBatch(info, Collections.singletonList(jpeg),
                AlwaysTrueCondition.INSTANCE, 1, b -> { completed.add(b); return Unit.INSTANCE; });
        // List order is the search order, so flashFrame gets the first pick of every image and
        // result.
        controller.getPendingOperations().addAll(Arrays.asList(flashFrame, anyFrame));

        TimedImage early = new TimedImage(50);     // too early for the flash frame: the next batch takes it
        TimedImage onTime = new TimedImage(100);   // the flash frame's jpeg
        TimedImage spare = new TimedImage(100);    // both batches already hold a jpeg: closed
        TimedImage rawImage = new TimedImage(99);  // the flash frame's raw
        controller.deliverImage(jpeg, early);
        controller.deliverImage(jpeg, onTime);
        controller.deliverImage(jpeg, spare);
        // Only flashFrame waits for the raw stream, and its condition accepts 99 ms.
        controller.deliverImage(raw, rawImage);

        // Each batch holds its images in arrival order: here the jpeg first and the raw second.
        assertEquals(1, anyFrame.images.size());
        assertSame(early, anyFrame.images.get(0).image);
        assertEquals(2, flashFrame.images.size());
        assertSame(onTime, flashFrame.images.get(0).image);
        assertSame(rawImage, flashFrame.images.get(1).image);
        assertEquals(1, spare.closed);
        // Images taken by a batch stay open; only the one no batch took was closed, and only once.
        assertEquals(0, early.closed + onTime.closed + rawImage.closed);
        // All images are in, but no capture result yet: the batch is not complete.
        assertFalse(flashFrame.imageChannel.isCompleted());
        // anyFrame also has all its images but no result, so onComplete has not run for either
        // batch.
        assertTrue(completed.isEmpty());

        // Robolectric builds bare session and request objects to fill the callback's parameters.
        CameraCaptureSession session = (CameraCaptureSession) Shadow.newInstanceOf(
                "android.hardware.camera2.impl.CameraCaptureSessionImpl");
        CaptureRequest request = Shadow.newInstanceOf(CaptureRequest.class);
        // The 50 ms result is too early for the flash frame, so the next batch takes it.
        camera.listener.onCaptureCompleted(session, request, result(50));
        // anyFrame now has its result and its one jpeg, so it completes at once and onComplete
        // adds it.
        assertEquals(Collections.singletonList(anyFrame), completed);
        assertFalse(flashFrame.imageChannel.isCompleted());
        // The 100 ms result is accepted by flashFrame, which now has its result and both images
        // and so completes second.
        camera.listener.onCaptureCompleted(session, request, result(100));
        assertEquals(Arrays.asList(anyFrame, flashFrame), completed);
        // The completed channel yields a CompletedCaptureResult holding both images handed on.
        CompletedCaptureResult done = (CompletedCaptureResult) flashFrame.imageChannel.getCompleted();
        assertEquals(2, done.images.size());
    }
}
