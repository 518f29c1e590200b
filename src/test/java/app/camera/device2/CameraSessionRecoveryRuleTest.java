/*
 * Builds a CameraDeviceManager with the full session wiring, from CameraComponents through
 * CameraSessionCreator, and feeds it session configurations through a MutableStateFlow that it
 * follows for any mode. The first test sets a configuration before opening, sets another while
 * open, then fires a device error through the shadow's last callback. The second test opens first,
 * sends a configuration whose preview surface throws, then sends a working one. State is read only
 * after the main looper is idled, since the handler and the camera callbacks both run there.
 */
package app.camera.device2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import app.camera2.CameraComponents;
import app.camera2.CameraManagerHolder;
import app.camera2.CaptureListener;
import app.camera2.CaptureSessionController;
import app.camera2.ComponentHolder;
import app.camera2.DeviceCharacteristics;
import app.camera2.JpegOrientationApplier;
import app.camera2.NoDurationSupported;
import app.camera2.PreviewTarget;
import app.camera2.SessionConfiguration2;
import app.camera3.CameraSize;
import camera.CameraSessionCreator;
import camera.SessionConfigurationFactory;
import camera.SessionFactories;
import camera.color2.CameraColorProcessor;
import camera.threading.SensorDispatchers;
import java.util.Collections;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import orientation.OrientationListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * The session rules of CameraDeviceManager: a session configuration that arrives before the camera
 * is open is dropped, one that arrives while it is open configures a capturing session, and a
 * camera error while capturing releases that session (its listeners are told capture finished)
 * and leaves a retryable error. A configuration that cannot be set up (the preview surface is gone)
 * leaves the open camera in a retryable session error, not a camera error, so the next
 * configuration configures a capturing session on the same device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraSessionRecoveryRuleTest {

    /**
     * Flushes the main looper's queue so that posted camera callbacks and handler work finish
     * before any state is asserted.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The orientation listener is only stored by the session, never used on this path. */
    private static OrientationListener unusedOrientation() {
        try {
            // allocateInstance creates the object without calling any constructor, so every field
            // of the listener keeps its default of null, 0 or false.
            java.lang.reflect.Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            return (OrientationListener) ((sun.misc.Unsafe) f.get(null)).allocateInstance(OrientationListener.class);
        } catch (ReflectiveOperationException e) {
            // A missing field or a denied access fails the test at setup instead of passing a null
            // listener on.
            throw new AssertionError(e);
        }
    }

    /** The device manager of camera "0" as the graph builds it, following the given configurations. */
    private static CameraDeviceManager manager(MutableStateFlow<Object> configurations) {
        Context context = RuntimeEnvironment.getApplication();
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        // Registers camera "0" so the manager's openCamera finds it.
        shadowOf(cameraManager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        Handler handler = new Handler(Looper.getMainLooper());
        // Each component comes from a lambda; the Unconfined dispatcher and a scope built on it
        // run the session's coroutine work in the calling thread up to its first suspension.
        CameraComponents components = new CameraComponents(
            () -> new JpegOrientationApplier(cameraManager, unusedOrientation()),
            () -> new CameraColorProcessor(id -> null),
            Dispatchers::getUnconfined,
            SensorDispatchers::new,
            () -> cameraManager,
            () -> CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()),
            () -> new CameraManagerHolder(cameraManager));
        CameraSessionCreator creator = new CameraSessionCreator(new SessionFactories(
            () -> new ComponentHolder(components), () -> new SessionConfigurationFactory(handler)));
        // Every mode maps to the same flow, so whatever the test sets is what the manager follows.
        return new CameraDeviceManager(cameraManager, handler,
            Dispatchers.getUnconfined(), creator, "0", mode -> configurations);
    }

    /** A preview target; without a surface it is gone, as an abandoned preview is. */
    private static PreviewTarget preview(Surface surface) {
        return new PreviewTarget() {
            @Override public Surface getSurface() {
                // Throwing from getSurface is how session setup meets a gone preview; the second
                // test relies on this to make a configuration fail.
                if (surface == null) throw new IllegalStateException("preview surface abandoned");
                return surface;
            }
            @Override public CameraSize getOutputConfig() { return null; }
        };
    }

    @Test
    public void configuresOnlyWhenOpenAndReleasesTheSessionOnCameraError() {
        PreviewTarget preview = preview(new Surface(new SurfaceTexture(0)));
        MutableStateFlow<Object> configurations = StateFlowKt.MutableStateFlow(null);
        CameraDeviceManager manager = manager(configurations);

        // The Closed check after open shows that this earlier value did not configure a session.
        configurations.setValue(new SessionConfiguration2(
            new DeviceCharacteristics(30, true, NoDurationSupported.instance), preview, Collections.emptyList()));
        idle();
        manager.open();
        idle();
        assertSame(Closed.INSTANCE, manager.getState().getValue());

        // Differs from the earlier value in the boolean flag; StateFlow skips a value equal to its
        // current one, so a differing value is what makes it emit again.
        configurations.setValue(new SessionConfiguration2(
            new DeviceCharacteristics(30, false, NoDurationSupported.instance), preview, Collections.emptyList()));
        idle();
        PublicState capturing = manager.getState().getValue();
        assertTrue(capturing instanceof Capturing);
        // The concrete controller is reached through the Capturing state so that its listeners and
        // released flag can be inspected.
        CaptureSessionController session = (CaptureSessionController) ((Capturing) capturing).captureSession;
        int[] finished = {0};
        // Counts onFinished calls; the error must deliver exactly one.
        session.listeners.add(new CaptureListener() {
            @Override public void onFinished() { finished[0]++; }
        });

        CameraDevice device = ReflectionHelpers.getStaticField(ShadowCameraManager.class, "lastDevice");
        CameraDevice.StateCallback callback = ReflectionHelpers.getStaticField(ShadowCameraManager.class, "lastCallback");
        // The error goes through the held device's own callback while a session is capturing.
        callback.onError(device, CameraDevice.StateCallback.ERROR_CAMERA_SERVICE);
        idle();
        assertTrue(manager.getState().getValue() instanceof Retrying);
        // Together, released and the single onFinished show that the session was torn down as part
        // of the error.
        assertTrue(session.released);
        assertEquals(1, finished[0]);
    }

    @Test
    public void aFailedConfigurationRetriesAndTheNextOneConfigures() {
        MutableStateFlow<Object> configurations = StateFlowKt.MutableStateFlow(null);
        CameraDeviceManager manager = manager(configurations);
        DeviceCharacteristics characteristics = new DeviceCharacteristics(30, true, NoDurationSupported.instance);

        manager.open();
        idle();
        CameraDevice device = ReflectionHelpers.getStaticField(ShadowCameraManager.class, "lastDevice");
        // preview(null) throws on getSurface, so this configuration cannot be set up.
        configurations.setValue(new SessionConfiguration2(characteristics, preview(null), Collections.emptyList()));
        idle();
        // The device is not reopened here, as the final assertion on the same device shows.
        assertTrue(manager.getState().getValue() instanceof Retrying);

        Surface surface = new Surface(new SurfaceTexture(0));
        configurations.setValue(new SessionConfiguration2(characteristics, preview(surface), Collections.emptyList()));
        idle();
        PublicState capturing = manager.getState().getValue();
        assertTrue(capturing instanceof Capturing);
        // Same CameraDevice, so the failed configuration neither closed nor replaced the camera.
        assertSame(device, ((CaptureSessionController) ((Capturing) capturing).captureSession).getCameraDevice());
    }
}
