/*
 * Builds a CaptureSessionController on a Robolectric camera and swaps the platform capture session
 * for Recording. Recording stores every request passed to setRepeatingRequest in the public
 * repeating list. The constructor grants the camera permission, registers back camera "0", opens
 * it on the main looper and idles that looper, so the opened device exists before the controller
 * is built. Tests read previewSurface and repeating to check what the controller submitted; every
 * other session call does nothing or returns a fixed value.
 */
package app.camera2;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.WindowManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import app.camera3.CameraSize;
import camera.color2.CameraColorProcessor;
import camera.threading.SensorDispatchers;
import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import orientation.OrientationListener;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/**
 * Test support: an app.camera2 capture session on Robolectric's back camera "0" (30 fps, a
 * 1920x1080 preview), whose capture session records each repeating request it is given.
 */
public final class RecordedCameraSession {
    /**
     * The preview target's surface; restored preview requests are expected to target it alone.
     */
    public final Surface previewSurface = new Surface(new SurfaceTexture(0));
    /**
     * Holds requests in submission order, so the request at index i got sequence id i + 1 from
     * Recording.
     */
    public final List<CaptureRequest> repeating = new ArrayList<>();
    public final CaptureSessionController controller;

    /** The session on the given scope, with the given image streams beside the preview. */
    public RecordedCameraSession(CoroutineScope scope, List<?> streams) {
        Application context = RuntimeEnvironment.getApplication();
        // openCamera throws a SecurityException without the CAMERA permission.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA);
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(manager).addCamera("0", characteristics);
        // A one-element array so the anonymous callback can hand the device out.
        CameraDevice[] device = new CameraDevice[1];
        try {
            manager.openCamera("0", new CameraDevice.StateCallback() {
                @Override public void onOpened(CameraDevice camera) { device[0] = camera; }
                @Override public void onDisconnected(CameraDevice camera) { }
                @Override public void onError(CameraDevice camera, int error) { }
            }, new Handler(Looper.getMainLooper()));
        } catch (Exception e) {
            // openCamera declares CameraAccessException; any failure here ends the test as an
            // assertion error.
            throw new AssertionError(e);
        }
        // Runs the queued onOpened callback; without this, device[0] would still be null when the
        // controller is built.
        shadowOf(Looper.getMainLooper()).idle();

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
        // The colour processor's lookup always throws, so any path that needs colour calibration
        // fails unless a test replaces it, as SessionWhiteBalanceRuleTest does.
        // DeviceCharacteristics(30, ...) supplies the 30 fps range the burst test expects.
        controller = new CaptureSessionController(
                new JpegOrientationApplier(manager, orientation),
                new CameraColorProcessor(cameraId -> { throw new UnsupportedOperationException(); }),
                Dispatchers.getUnconfined(), new SensorDispatchers(), manager, scope,
                new CameraManagerHolder(manager), device[0], new Recording(),
                new SessionConfiguration2(new DeviceCharacteristics(30, true, NoDurationSupported.instance),
                        preview, streams));
    }

    /**
     * A CameraCaptureSession that records what the controller submits instead of talking to a
     * device.
     */
    private final class Recording extends CameraCaptureSession {
        /**
         * Returns the size after adding, so the first request gets id 1, the value the burst test
         * expects back.
         */
        @Override public int setRepeatingRequest(CaptureRequest request, CaptureCallback listener, Handler handler) {
            repeating.add(request);
            return repeating.size();
        }
        /**
         * Throws, so no path that asks the session for its device can pass.
         */
        @Override public CameraDevice getDevice() { throw new UnsupportedOperationException(); }
        @Override public void prepare(Surface surface) { }
        @Override public void prepare(int maxCount, Surface surface) { }
        @Override public void tearDown(Surface surface) { }
        @Override public void finalizeOutputConfigurations(List<OutputConfiguration> configs) { }
        /**
         * Single captures and bursts return 0 and are not recorded; only repeating requests show
         * up in the list.
         */
        @Override public int capture(CaptureRequest request, CaptureCallback listener, Handler handler) { return 0; }
        @Override public int captureBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) { return 0; }
        @Override public int setRepeatingBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) { return 0; }
        @Override public void stopRepeating() { }
        @Override public void abortCaptures() { }
        @Override public boolean isReprocessable() { return false; }
        @Override public Surface getInputSurface() { return null; }
        @Override public void close() { }
    }
}
