package app.camera2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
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
import android.util.Range;
import android.view.Surface;
import android.view.WindowManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import app.camera3.CameraSize;
import camera.color2.CameraColorProcessor;
import camera.threading.SensorDispatchers;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import orientation.OrientationListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/**
 * The request rule of a photo burst (app.camera2.CaptureSessionController.startBurst) on the
 * preview request (TEMPLATE_PREVIEW, continuous-picture AF, AE on, FPS fixed at the frame rate,
 * contrast-curve tonemap): the burst request carries the burst's settings and only the burst
 * surfaces, and its sequence id goes to the capture; afterwards the earlier values (none where
 * none was set) and the preview target come back and the preview request is submitted again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BurstRequestRuleTest {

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

    private static Surface surface() {
        return new Surface(new SurfaceTexture(0));
    }

    @Test
    public void burstSwapsSettingsAndTargetsThenRestoresThePreview() {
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

        Surface previewSurface = surface();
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
        RecordingSession session = new RecordingSession();
        CameraOperations controller = new CaptureSessionController(
                new JpegOrientationApplier(manager, orientation),
                new CameraColorProcessor(cameraId -> { throw new UnsupportedOperationException(); }),
                Dispatchers.getUnconfined(), new SensorDispatchers(), manager, GlobalScope.INSTANCE,
                new CameraManagerHolder(manager), device[0], session,
                new SessionConfiguration2(new DeviceCharacteristics(30, true, NoDurationSupported.instance),
                        preview, Collections.emptyList()));

        Surface jpeg = surface();
        Surface raw = surface();
        int[] burstSequence = {-1};
        // Called as the capture code calls it: through CameraOperations, with a continuation.
        Object returned = controller.startBurst(Arrays.asList(jpeg, raw), settings -> {
            settings.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_OFF);
            settings.set(CaptureRequest.SENSOR_EXPOSURE_TIME, 8_000_000L);
            return Unit.INSTANCE;
        }, (Integer sequence, Continuation<? super Unit> c) -> {
            burstSequence[0] = sequence;
            return Unit.INSTANCE;
        }, new Continuation<Unit>() {
            @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            @Override public void resumeWith(Object result) { }
        });
        assertEquals(Unit.INSTANCE, returned);

        assertEquals(2, session.repeating.size());
        CaptureRequest burst = session.repeating.get(0);
        CaptureRequest after = session.repeating.get(1);
        assertEquals(1, burstSequence[0]);
        assertEquals(new HashSet<>(Arrays.asList(jpeg, raw)), new HashSet<>(burst.getTargets()));
        assertEquals(Integer.valueOf(CameraMetadata.CONTROL_AE_MODE_OFF), burst.get(CaptureRequest.CONTROL_AE_MODE));
        assertEquals(Long.valueOf(8_000_000L), burst.get(CaptureRequest.SENSOR_EXPOSURE_TIME));
        assertEquals(Integer.valueOf(CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE), burst.get(CaptureRequest.CONTROL_AF_MODE));

        assertEquals(Collections.singleton(previewSurface), new HashSet<>(after.getTargets()));
        assertEquals(Integer.valueOf(CameraMetadata.CONTROL_AE_MODE_ON), after.get(CaptureRequest.CONTROL_AE_MODE));
        assertNull(after.get(CaptureRequest.SENSOR_EXPOSURE_TIME));
        assertEquals(Integer.valueOf(CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE), after.get(CaptureRequest.CONTROL_AF_MODE));
        assertEquals(new Range<>(30, 30), after.get(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE));
        assertEquals(Integer.valueOf(CameraMetadata.TONEMAP_MODE_CONTRAST_CURVE), after.get(CaptureRequest.TONEMAP_MODE));
    }
}
