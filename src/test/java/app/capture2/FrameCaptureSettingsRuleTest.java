/*
 * Builds a JPEG stream and a RAW stream, a controller over a recorded session, and a FrameRequest
 * with ISO 400, a 1/250 shutter and three further values. It then runs execute with a filter that
 * picks only the JPEG configuration and a block that checks the listener swap from inside. After
 * execute returns, the test checks that the listeners are back and reads the first request the
 * recorded session kept to check its targets and values. The block returns a plain value instead
 * of suspending, so the do-nothing Continuation is never resumed and "captured" passes straight
 * back out of execute.
 */
package app.capture2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import app.camera.characteristics.LensKey;
import app.camera2.ImageListener;
import app.camera2.ImageSession;
import app.camera2.RecordedCameraSession;
import app.exposure.ShutterSpeed;
import app.frame.FrameRequest;
import camera.ImageConfiguration;
import camera.ImageFormatType;
import clock.MasterClock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The settings rule of a frame capture (app.capture2.CaptureSessionController.execute): the burst
 * writes only into the streams the frame filter picks, with the request's further values, auto
 * exposure off and the request's ISO and exposure time (overriding any further value for them);
 * the picked streams' image listeners are swapped for the capture while the block runs and put
 * back afterwards, the others are left alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FrameCaptureSettingsRuleTest {

    /**
     * A minimal ImageSession backed by a real Surface over a SurfaceTexture, so it can serve as a
     * request target. Its listener is a plain field, so the test can see setImageListener replace
     * it and put it back.
     */
    private static final class Stream implements ImageSession {
        final Surface surface = new Surface(new SurfaceTexture(0));
        final ImageConfiguration configuration;
        ImageListener listener = new ImageListener(null, image -> Unit.INSTANCE);
        Stream(ImageFormatType type, int format) {
            configuration = new ImageConfiguration(new LensKey(format, type), new Size(4032, 3024));
        }
        @Override public Surface getSurface() { return surface; }
        @Override public ImageConfiguration getImageConfiguration() { return configuration; }
        @Override public ImageListener getImageListener() { return listener; }
        @Override public void setImageListener(ImageListener l) { listener = l; }
    }

    @Test
    public void burstWritesThePickedStreamsWithTheRequestsExposure() {
        Stream jpeg = new Stream(ImageFormatType.Jpeg, ImageFormat.JPEG);
        Stream raw = new Stream(ImageFormatType.Raw, ImageFormat.RAW_SENSOR);
        // A finished scope: the preview resubmission that adding a listener schedules never runs.
        CoroutineScope finished = CoroutineScopeKt.CoroutineScope(JobKt.Job(null));
        CoroutineScopeKt.cancel(finished, null);
        RecordedCameraSession camera = new RecordedCameraSession(finished, Arrays.asList(jpeg, raw));
        CaptureSessionController controller = new CaptureSessionController(new MasterClock(),
                new CaptureBatchFactory(new executors.Executor() { }), new Handler(Looper.getMainLooper()), camera.controller);

        // The original listeners are saved before execute, so identity checks inside and after the
        // block can tell a swapped listener from the original.
        ImageListener jpegListener = jpeg.listener;
        ImageListener rawListener = raw.listener;
        // ISO 400 and ShutterSpeed(250) are the exposure the burst must carry. The 1/250 s shutter
        // becomes 4 ms, which is 4,000,000 ns in SENSOR_EXPOSURE_TIME.
        FrameRequest request = new FrameRequest(400, new ShutterSpeed(250));
        request.set(CaptureRequest.NOISE_REDUCTION_MODE, CameraMetadata.NOISE_REDUCTION_MODE_HIGH_QUALITY);
        // SENSOR_SENSITIVITY 100 and AE ON are set as further values so the assertions can show
        // that the request's own ISO 400 and AE off win over them. Noise reduction, which nothing
        // overrides, passes through unchanged.
        request.set(CaptureRequest.SENSOR_SENSITIVITY, 100);
        request.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON);
        // The filter receives the available configurations and returns only JPEG, so the RAW
        // stream must stay out of the burst and keep its listener.
        Object returned = controller.execute(request,
                configurations -> Collections.singletonList(jpeg.configuration),
                (Object streams, Continuation<Object> c) -> {
                    // The block receives the streams the filter picked, so here the list holds the
                    // JPEG stream alone.
                    assertEquals(Collections.singletonList(jpeg), streams);
                    assertNotSame(jpegListener, jpeg.listener);
                    assertSame(rawListener, raw.listener);
                    return "captured";
                },
                new Continuation<Object>() {
                    @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
                    @Override public void resumeWith(Object result) { }
                });

        // The block's result is returned unchanged, and by then both streams have their original
        // listeners again.
        assertEquals("captured", returned);
        assertSame(jpegListener, jpeg.listener);
        assertSame(rawListener, raw.listener);
        // The first request the recorded session kept is the burst that execute submitted.
        CaptureRequest burst = camera.repeating.get(0);
        // The targets are copied into a list to compare them with the single JPEG surface; the RAW
        // surface must be absent.
        assertEquals(Collections.singletonList(jpeg.surface), new ArrayList<>(burst.getTargets()));
        assertEquals(Integer.valueOf(CameraMetadata.CONTROL_AE_MODE_OFF), burst.get(CaptureRequest.CONTROL_AE_MODE));
        assertEquals(Integer.valueOf(400), burst.get(CaptureRequest.SENSOR_SENSITIVITY));
        assertEquals(Long.valueOf(4_000_000L), burst.get(CaptureRequest.SENSOR_EXPOSURE_TIME));
        assertEquals(Integer.valueOf(CameraMetadata.NOISE_REDUCTION_MODE_HIGH_QUALITY), burst.get(CaptureRequest.NOISE_REDUCTION_MODE));
    }
}
