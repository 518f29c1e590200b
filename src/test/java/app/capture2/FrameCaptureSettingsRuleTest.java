package app.capture2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;
import android.view.WindowManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import app.camera.characteristics.LensKey;
import app.camera2.CameraManagerHolder;
import app.camera2.DeviceCharacteristics;
import app.camera2.ImageListener;
import app.camera2.ImageSession;
import app.camera2.JpegOrientationApplier;
import app.camera2.NoDurationSupported;
import app.camera2.PreviewTarget;
import app.camera2.SessionConfiguration2;
import app.camera3.CameraSize;
import app.exposure.ShutterSpeed;
import app.frame.FrameRequest;
import camera.ImageConfiguration;
import camera.ImageFormatType;
import camera.color2.CameraColorProcessor;
import camera.threading.SensorDispatchers;
import clock.MasterClock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import orientation.OrientationListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;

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

    private static final class RecordingSession extends CameraCaptureSession {
        final List<CaptureRequest> repeating = new ArrayList<>();
        @Override public int setRepeatingRequest(CaptureRequest request, CaptureCallback listener, Handler handler) {
            repeating.add(request);
            return repeating.size();
        }
        @Override public CameraDevice getDevice() { throw new UnsupportedOperationException(); }
        @Override public void prepare(Surface surface) { }
        @Override public void prepare(int maxCount, Surface surface) { }
        @Override public void tearDown(Surface surface) { }
        @Override public void finalizeOutputConfigurations(List<OutputConfiguration> configs) { }
        @Override public int capture(CaptureRequest request, CaptureCallback listener, Handler handler) { return 0; }
        @Override public int captureBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) { return 0; }
        @Override public int setRepeatingBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) { return 0; }
        @Override public void stopRepeating() { }
        @Override public void abortCaptures() { }
        @Override public boolean isReprocessable() { return false; }
        @Override public Surface getInputSurface() { return null; }
        @Override public void close() { }
    }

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
        Application context = RuntimeEnvironment.getApplication();
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA);
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(manager).addCamera("0", characteristics);
        CameraDevice[] device = new CameraDevice[1];
        try {
            manager.openCamera("0", new CameraDevice.StateCallback() {
                @Override public void onOpened(CameraDevice camera) { device[0] = camera; }
                @Override public void onDisconnected(CameraDevice camera) { }
                @Override public void onError(CameraDevice camera, int error) { }
            }, new Handler(Looper.getMainLooper()));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        Surface previewSurface = new Surface(new SurfaceTexture(0));
        PreviewTarget preview = new PreviewTarget() {
            @Override public Surface getSurface() { return previewSurface; }
            @Override public CameraSize getOutputConfig() { return new CameraSize(1920, 1080, 0, false); }
        };
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);
            @Override public Lifecycle getLifecycle() { return registry; }
        };
        OrientationListener orientation = new OrientationListener(null, context, owner,
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        Stream jpeg = new Stream(ImageFormatType.Jpeg, ImageFormat.JPEG);
        Stream raw = new Stream(ImageFormatType.Raw, ImageFormat.RAW_SENSOR);
        RecordingSession session = new RecordingSession();
        // A finished scope: the preview resubmission that adding a listener schedules never runs.
        CoroutineScope finished = CoroutineScopeKt.CoroutineScope(JobKt.Job(null));
        CoroutineScopeKt.cancel(finished, null);
        app.camera2.CaptureSessionController camera = new app.camera2.CaptureSessionController(
                new JpegOrientationApplier(manager, orientation),
                new CameraColorProcessor(cameraId -> { throw new UnsupportedOperationException(); }),
                Dispatchers.getUnconfined(), new SensorDispatchers(), manager, finished,
                new CameraManagerHolder(manager), device[0], session,
                new SessionConfiguration2(new DeviceCharacteristics(30, true, NoDurationSupported.instance),
                        preview, Arrays.asList(jpeg, raw)));
        CaptureSessionController controller = new CaptureSessionController(new MasterClock(),
                new CaptureBatchFactory(new executors.Executor() { }), new Handler(Looper.getMainLooper()), camera);

        ImageListener jpegListener = jpeg.listener;
        ImageListener rawListener = raw.listener;
        FrameRequest request = new FrameRequest(400, new ShutterSpeed(250));
        request.set(CaptureRequest.NOISE_REDUCTION_MODE, CameraMetadata.NOISE_REDUCTION_MODE_HIGH_QUALITY);
        request.set(CaptureRequest.SENSOR_SENSITIVITY, 100);
        request.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON);
        Object returned = controller.execute(request,
                configurations -> Collections.singletonList(jpeg.configuration),
                (Object streams, Continuation<Object> c) -> {
                    assertEquals(Collections.singletonList(jpeg), streams);
                    assertNotSame(jpegListener, jpeg.listener);
                    assertSame(rawListener, raw.listener);
                    return "captured";
                },
                new Continuation<Object>() {
                    @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
                    @Override public void resumeWith(Object result) { }
                });

        assertEquals("captured", returned);
        assertSame(jpegListener, jpeg.listener);
        assertSame(rawListener, raw.listener);
        CaptureRequest burst = session.repeating.get(0);
        assertEquals(Collections.singletonList(jpeg.surface), new ArrayList<>(burst.getTargets()));
        assertEquals(Integer.valueOf(CameraMetadata.CONTROL_AE_MODE_OFF), burst.get(CaptureRequest.CONTROL_AE_MODE));
        assertEquals(Integer.valueOf(400), burst.get(CaptureRequest.SENSOR_SENSITIVITY));
        assertEquals(Long.valueOf(4_000_000L), burst.get(CaptureRequest.SENSOR_EXPOSURE_TIME));
        assertEquals(Integer.valueOf(CameraMetadata.NOISE_REDUCTION_MODE_HIGH_QUALITY), burst.get(CaptureRequest.NOISE_REDUCTION_MODE));
    }
}
