/*
 * Checks how a burst changes the preview request and then restores it, by recording every
 * repeating request the session receives. Each test builds a fresh RecordedCameraSession and calls
 * the suspending startBurst from Java by passing an explicit Continuation. It then reads
 * camera.repeating: entry 0 is the burst request and entry 1 is the preview submitted again after
 * it. The second test gives the continuation an already-cancelled Job as its context, so the call
 * throws, and expects only the preview submission to have been recorded.
 */
package app.camera2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.util.Range;
import android.view.Surface;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The request rule of a photo burst (app.camera2.CaptureSessionController.startBurst) on the
 * preview request (TEMPLATE_PREVIEW, continuous-picture AF, AE on, FPS fixed at the frame rate,
 * contrast-curve tonemap): the burst request carries the burst's settings and only the burst
 * surfaces, and its sequence id goes to the capture; afterwards the earlier values (none where
 * none was set) and the preview target come back and the preview request is submitted again, also
 * when the capture is cancelled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BurstRequestRuleTest {

    @Test
    public void burstSwapsSettingsAndTargetsThenRestoresThePreview() {
        // With no extra image streams, the only surfaces the requests can target are the two burst
        // surfaces passed below and previewSurface, which the restored request must carry alone.
        RecordedCameraSession camera = new RecordedCameraSession(GlobalScope.INSTANCE, Collections.emptyList());
        CameraOperations controller = camera.controller;

        Surface jpeg = new Surface(new SurfaceTexture(0));
        Surface raw = new Surface(new SurfaceTexture(0));
        // A one-element array lets the lambda store the id it is handed, and -1 marks a callback
        // that never ran. The id expected is 1 because Recording.setRepeatingRequest returns the
        // list size after adding, and the burst is the first request recorded.
        int[] burstSequence = {-1};
        // Called as the capture code calls it: through CameraOperations, with a continuation.
        Object returned = controller.startBurst(Arrays.asList(jpeg, raw), settings -> {
            // AE was ON in the preview and SENSOR_EXPOSURE_TIME (nanoseconds, so 8 ms here) was
            // never set there. These two keys therefore show whether the earlier values come back,
            // including a key that must return to unset.
            settings.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_OFF);
            settings.set(CaptureRequest.SENSOR_EXPOSURE_TIME, 8_000_000L);
            return Unit.INSTANCE;
        }, (Integer sequence, Continuation<? super Unit> c) -> {
            // Receives the id that the session returned for the burst request.
            burstSequence[0] = sequence;
            return Unit.INSTANCE;
        }, new Continuation<Unit>() {
            // An empty context means nothing can cancel the call, and the empty resumeWith means
            // any result delivered after a suspension would be lost.
            @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            @Override public void resumeWith(Object result) { }
        });
        // A suspending function called this way returns COROUTINE_SUSPENDED if it suspends, so
        // Unit here proves the whole burst, restore included, finished inside the call.
        assertEquals(Unit.INSTANCE, returned);

        // Exactly two submissions are expected; any extra one would shift the indices read below.
        assertEquals(2, camera.repeating.size());
        CaptureRequest burst = camera.repeating.get(0);
        CaptureRequest after = camera.repeating.get(1);
        assertEquals(1, burstSequence[0]);
        assertEquals(new HashSet<>(Arrays.asList(jpeg, raw)), new HashSet<>(burst.getTargets()));
        assertEquals(Integer.valueOf(CameraMetadata.CONTROL_AE_MODE_OFF), burst.get(CaptureRequest.CONTROL_AE_MODE));
        assertEquals(Long.valueOf(8_000_000L), burst.get(CaptureRequest.SENSOR_EXPOSURE_TIME));
        // The settings lambda leaves AF alone, so the burst keeps the preview's continuous-picture
        // AF.
        assertEquals(Integer.valueOf(CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE), burst.get(CaptureRequest.CONTROL_AF_MODE));

        assertEquals(Collections.singleton(camera.previewSurface), new HashSet<>(after.getTargets()));
        assertEquals(Integer.valueOf(CameraMetadata.CONTROL_AE_MODE_ON), after.get(CaptureRequest.CONTROL_AE_MODE));
        // Null rather than the burst's 8 ms, because a key the preview never set must be cleared,
        // not kept.
        assertNull(after.get(CaptureRequest.SENSOR_EXPOSURE_TIME));
        assertEquals(Integer.valueOf(CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE), after.get(CaptureRequest.CONTROL_AF_MODE));
        // 30 is the frame rate given to DeviceCharacteristics in RecordedCameraSession, fixed at
        // both ends of the range.
        assertEquals(new Range<>(30, 30), after.get(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE));
        assertEquals(Integer.valueOf(CameraMetadata.TONEMAP_MODE_CONTRAST_CURVE), after.get(CaptureRequest.TONEMAP_MODE));
    }

    @Test
    public void aCancelledBurstStillSubmitsThePreviewAgain() {
        RecordedCameraSession camera = new RecordedCameraSession(GlobalScope.INSTANCE, Collections.emptyList());
        // Job(null) has no parent. Cancelling it before the call makes the context already
        // cancelled when startBurst checks it.
        Job cancelled = JobKt.Job(null);
        cancelled.cancel(null);
        Surface jpeg = new Surface(new SurfaceTexture(0));
        // On the JVM, kotlinx.coroutines' CancellationException is
        // java.util.concurrent.CancellationException, so this is the type the cancellation
        // surfaces as.
        assertThrows(CancellationException.class, () -> camera.controller.startBurst(Collections.singletonList(jpeg),
                settings -> Unit.INSTANCE, (Integer sequence, Continuation<? super Unit> c) -> Unit.INSTANCE,
                new Continuation<Unit>() {
                    @Override public CoroutineContext getContext() { return cancelled; }
                    @Override public void resumeWith(Object result) { }
                }));
        // One submission only, and it targets the preview: the burst request never reached the
        // session, yet the preview was still submitted again.
        assertEquals(1, camera.repeating.size());
        assertEquals(Collections.singleton(camera.previewSurface), new HashSet<>(camera.repeating.get(0).getTargets()));
    }
}
