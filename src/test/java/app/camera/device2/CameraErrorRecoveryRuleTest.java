/*
 * Drives one CameraDeviceManager on Robolectric's camera "0" through open, a second open, a device
 * error, a reopen and a late disconnect. After each step it checks the public state and which
 * device the shadow camera manager opened last. Each step idles the main looper first, because the
 * manager's handler and the camera callbacks are posted there.
 */
package app.camera.device2;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import app.camera2.ComponentHolder;
import camera.CameraSessionCreator;
import camera.SessionConfigurationFactory;
import camera.SessionFactories;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * The error rules of CameraDeviceManager: an error of the device it holds turns the camera into a
 * retryable error, and open() then closes that device and opens a new one; an error that arrives
 * later from the replaced device is ignored, and open() while open opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraErrorRecoveryRuleTest {

    /**
     * Reads a static field of ShadowCameraManager by reflection; "lastDevice" and "lastCallback"
     * give the device and state callback of the most recent openCamera.
     */
    private static Object last(String field) {
        return ReflectionHelpers.getStaticField(ShadowCameraManager.class, field);
    }

    /**
     * Runs what is queued on the main looper, where the handler given to the manager delivers
     * camera callbacks, so state is read only after they have run.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void errorOfTheHeldDeviceRetriesAndOneOfAReplacedDeviceIsIgnored() {
        Context context = RuntimeEnvironment.getApplication();
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameraManager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        Handler handler = new Handler(Looper.getMainLooper());
        CameraSessionCreator creator = new CameraSessionCreator(new SessionFactories(
            () -> new ComponentHolder(null), () -> new SessionConfigurationFactory(handler)));
        // Every mode maps to an empty flow, so no session configuration ever arrives and the state
        // after a successful open is checked as Closed.
        CameraDeviceManager manager = new CameraDeviceManager(cameraManager, handler,
            Dispatchers.getUnconfined(), creator, "0", mode -> FlowKt.emptyFlow());

        manager.open();
        idle();
        // Kept to compare with later opens and to raise errors through the first device's own
        // callback.
        CameraDevice first = (CameraDevice) last("lastDevice");
        CameraDevice.StateCallback firstCallback = (CameraDevice.StateCallback) last("lastCallback");
        assertSame(Closed.INSTANCE, manager.getState().getValue());
        manager.open();
        idle();
        // Still the first device, so open() while open did not call openCamera again.
        assertSame(first, last("lastDevice"));

        firstCallback.onError(first, CameraDevice.StateCallback.ERROR_CAMERA_DEVICE);
        idle();
        assertTrue(manager.getState().getValue() instanceof Retrying);

        manager.open();
        idle();
        CameraDevice second = (CameraDevice) last("lastDevice");
        // A different device, so open() after the error opened anew instead of reusing the failed
        // one.
        assertNotSame(first, second);
        assertSame(Closed.INSTANCE, manager.getState().getValue());

        // This callback now belongs to the replaced device, so its disconnect must leave the
        // second device's state as it is.
        firstCallback.onDisconnected(first);
        idle();
        assertSame(Closed.INSTANCE, manager.getState().getValue());
    }
}
