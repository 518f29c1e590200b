/*
 * Wraps an Android CameraDevice together with the capture-session factory and
 * session-configuration factory it was built with, and offers a suspending close. The state action
 * starts as the default close action. Close swaps in an action bound to the caller's continuation
 * and then asks the device to close, so the caller resumes only when that action runs.
 */
package camera;

import android.hardware.camera2.CameraDevice;

import app.camera2.ComponentHolder;

import defaults.DefaultActions;

import app.scope.OnceCallback;

import shared.IndexedAction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CameraDeviceSession {
    public final SessionConfigurationFactory configurationFactory;
    public final CameraDevice device;
    public final ComponentHolder sessionFactory;
    /**
     * When true, close resumes the caller at once and does not touch the device.
     */
    public boolean closed;
    /**
     * Action to run when the device reports it has closed; starts as the shared default and is
     * replaced on each close call made while not closed.
     */
    public Function0 state;

    public CameraDeviceSession(ComponentHolder captureSessionFactory, SessionConfigurationFactory configurationFactory, CameraDevice androidCameraDevice) {
        Intrinsics.checkNotNullParameter(captureSessionFactory, "captureSessionFactory");
        Intrinsics.checkNotNullParameter(configurationFactory, "configurationFactory");
        Intrinsics.checkNotNullParameter(androidCameraDevice, "androidCameraDevice");
        this.sessionFactory = captureSessionFactory;
        this.configurationFactory = configurationFactory;
        this.device = androidCameraDevice;
        this.state = DefaultActions.ON_CLOSE;
    }

    /**
     * Suspends until the state action completes the callback; a second close before the first
     * finishes overwrites the stored action with a new one.
     */
    public final Object close(Continuation continuation) {
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        OnceCallback callback = new OnceCallback(safeContinuation);
        if (this.closed) {
            callback.resumeWith(Unit.INSTANCE);
        } else {
            // The callback is completed later through the state action.
            this.state = new IndexedAction(callback, 25);
            this.device.close();
        }
        // Yields COROUTINE_SUSPENDED while the callback is still pending; if the callback already
        // fired, as on the closed path, this returns immediately and Unit is returned.
        Object result = safeContinuation.getOrThrow();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result == coroutineSingletons ? result : Unit.INSTANCE;
    }
}
