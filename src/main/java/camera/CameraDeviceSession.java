package camera;

import android.hardware.camera2.CameraDevice;

import app.camera2.ComponentHolder;

import defaults.DefaultActions;

import app.scope.OnceCallback;

import shared.IndexedAction;

/**
 * Wraps an opened camera device with the factories used to build capture sessions on it, and
 * tracks whether it has been closed.
 */
public final class CameraDeviceSession {
    public final SessionConfigurationFactory configurationFactory;
    public final CameraDevice device;
    public final ComponentHolder sessionFactory;
    public boolean closed;
    public kh.a_2 state;

    public CameraDeviceSession(ComponentHolder captureSessionFactory, SessionConfigurationFactory configurationFactory, CameraDevice androidCameraDevice) {
        xf.b_2.z(captureSessionFactory, "captureSessionFactory");
        xf.b_2.z(configurationFactory, "configurationFactory");
        xf.b_2.z(androidCameraDevice, "androidCameraDevice");
        this.sessionFactory = captureSessionFactory;
        this.configurationFactory = configurationFactory;
        this.device = androidCameraDevice;
        this.state = DefaultActions.ON_CLOSE;
    }

    /**
     * Suspends until the device reports it has closed; when already closed, the caller resumes at
     * once instead of closing twice.
     */
    public final Object close(dh.e continuation) {
        dh.k_2 safeContinuation = new dh.k_2(xf.b_2.a0(continuation));
        OnceCallback callback = new OnceCallback(safeContinuation);
        if (this.closed) {
            callback.complete(zg.r_2.a);
        } else {
            // The callback is completed later through the state action.
            this.state = new IndexedAction(callback, 25);
            this.device.close();
        }
        Object result = safeContinuation.a();
        eh.a_2 coroutineSingletons = eh.a_2.COROUTINE_SUSPENDED;
        // Returns the suspend marker while waiting, otherwise the unit result.
        return result == coroutineSingletons ? result : zg.r_2.a;
    }
}
