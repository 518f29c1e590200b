/*
 * Builds a CameraDeviceCallback whose open waiter is a Continuation that records each resume in
 * opened. Its closer lambda records each later state in later. Camera callbacks are then played
 * into it in a fixed order. The session creator behind it rests on a ComponentHolder over null and
 * a SessionConfigurationFactory over a Handler allocated without a constructor. Sessions are
 * compared by identity throughout, to show that one CameraDeviceSession wraps the device through
 * every state it reaches.
 */
package camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.CameraDevice;
import android.os.Handler;
import android.view.Surface;
import app.camera2.ComponentHolder;
import app.scope.OnceCallback;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The open rule of CameraDeviceCallback, as CameraDeviceManager.openCamera uses it: the first
 * open, error or disconnect completes the waiting open; every later one (an error or disconnect of
 * the opened device) goes to the closer with the same session; a second onOpened, or an error of
 * another device, is rejected.
 */
public class CameraDeviceCallbackRuleTest {

    /**
     * Every value the waiting open is resumed with; the rule allows exactly one.
     */
    private final List<Object> opened = new ArrayList<>();
    /**
     * Every state handed to the closer after the open completed, in the order it arrived.
     */
    private final List<Object> later = new ArrayList<>();

    private CameraDeviceCallback callback() {
        // resumeWith receives the object Kotlin passes as the result. The tests cast it straight
        // to a state class, so the open is expected to resume with a value, not a failure.
        Continuation<Object> waiter = new Continuation<Object>() {
            @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            @Override public void resumeWith(Object result) { opened.add(result); }
        };
        CameraSessionCreator creator = new CameraSessionCreator(new SessionFactories(
            () -> new ComponentHolder(null), () -> new SessionConfigurationFactory(unusedHandler())));
        // The id "0" is the one FakeDevice.getId reports.
        return new CameraDeviceCallback("0", new Ref.ObjectRef(), creator, new OnceCallback(waiter),
            state -> { later.add(state); return Unit.INSTANCE; });
    }

    @Test
    public void firstResultOpensLaterOnesGoToTheCloser() {
        CameraDevice device = new FakeDevice();
        CameraDeviceCallback callback = callback();
        callback.onOpened(device);
        callback.onError(device, CameraDevice.StateCallback.ERROR_CAMERA_DEVICE);
        callback.onDisconnected(device);

        // The waiter saw only the open. The error and the disconnect that followed are the two
        // closer states, in the order they came.
        assertEquals(1, opened.size());
        // DeviceOpenedState carries the session built around the device, and assertSame shows that
        // both later states hold that same session object.
        CameraDeviceSession session = ((DeviceOpenedState) opened.get(0)).device;
        assertSame(device, session.device);
        assertEquals(2, later.size());
        assertSame(session, ((DeviceErrorState) later.get(0)).device);
        assertSame(session, ((DeviceClosedState) later.get(1)).device);

        // Both rejections throw before reaching the closer, so later still holds exactly two
        // states afterwards.
        try {
            callback.onOpened(device);
            fail("a second onOpened must be rejected");
        } catch (IllegalStateException expected) {
        }
        try {
            // This second FakeDevice also reports id "0", so its id is not what gets it rejected.
            callback.onError(new FakeDevice(), CameraDevice.StateCallback.ERROR_CAMERA_IN_USE);
            fail("an error of another device must be rejected");
        } catch (IllegalStateException expected) {
        }
        assertEquals(2, later.size());
    }

    @Test
    public void anErrorBeforeOpeningCompletesTheOpenOnce() {
        CameraDevice device = new FakeDevice();
        CameraDeviceCallback callback = callback();
        // An error arrives before any onOpened, so it completes the waiter instead of going to the
        // closer. The disconnect after it is then a later state.
        callback.onError(device, CameraDevice.StateCallback.ERROR_CAMERA_IN_USE);
        callback.onDisconnected(device);

        assertEquals(1, opened.size());
        assertTrue(opened.get(0) instanceof DeviceErrorState);
        // Even with no open, the error state wraps a session around the failing device, and the
        // closer later receives that same session.
        CameraDeviceSession session = ((DeviceErrorState) opened.get(0)).device;
        assertSame(device, session.device);
        assertEquals(1, later.size());
        assertSame(session, ((DeviceClosedState) later.get(0)).device);
    }

    /** A handler that is never posted to (a real one needs a native looper off Robolectric). */
    private static Handler unusedHandler() {
        try {
            // Unsafe is reached through its private theUnsafe field, and allocateInstance builds a
            // Handler without running any of its constructors. The Handler's fields therefore keep
            // their default values.
            java.lang.reflect.Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            return (Handler) ((sun.misc.Unsafe) f.get(null)).allocateInstance(Handler.class);
        } catch (ReflectiveOperationException e) {
            // A failed reflective lookup fails the test at once as an AssertionError.
            throw new AssertionError(e);
        }
    }

    /** A camera device that only has an identity. */
    private static final class FakeDevice extends CameraDevice {
        @Override public String getId() { return "0"; }
        /**
         * These overrides exist because CameraDevice declares them abstract; each does nothing or
         * returns null.
         */
        @Override public void createCaptureSession(List<Surface> o, CameraCaptureSession.StateCallback c, Handler h) { }
        @Override public void createCaptureSessionByOutputConfigurations(List<OutputConfiguration> o, CameraCaptureSession.StateCallback c, Handler h) { }
        @Override public void createReprocessableCaptureSession(InputConfiguration i, List<Surface> o, CameraCaptureSession.StateCallback c, Handler h) { }
        @Override public void createReprocessableCaptureSessionByConfigurations(InputConfiguration i, List<OutputConfiguration> o, CameraCaptureSession.StateCallback c, Handler h) { }
        @Override public void createConstrainedHighSpeedCaptureSession(List<Surface> o, CameraCaptureSession.StateCallback c, Handler h) { }
        @Override public void createCustomCaptureSession(InputConfiguration i, List<OutputConfiguration> o, int m, CameraCaptureSession.StateCallback c, Handler h) { }
        @Override public CaptureRequest.Builder createCaptureRequest(int t) { return null; }
        @Override public CaptureRequest.Builder createReprocessCaptureRequest(TotalCaptureResult r) { return null; }
        @Override public void close() { }
    }
}
