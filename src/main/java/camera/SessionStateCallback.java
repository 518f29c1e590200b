/*
 * Bridges a capture session's state callbacks to a coroutine waiting on a ResumeOnceContinuation.
 * onConfigured assembles a CaptureSessionController from the components of setup's ComponentHolder
 * plus the device and session. It resumes the waiter with a ConfiguredState and then stores the
 * controller in the shared stateHolder. onConfigureFailed resumes with UnconfiguredState and
 * stores nothing. onClosed acts only on a stored controller, marking it closed and telling its
 * listeners and capture callbacks the session finished.
 */
package camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import app.camera2.CameraComponents;
import app.camera2.CameraManagerHolder;
import app.camera2.CaptureListener;
import app.camera2.CaptureSessionController;
import app.camera2.ComponentHolder;
import app.camera2.JpegOrientationApplier;
import app.camera2.SessionConfiguration2;
import camera.color2.CameraColorProcessor;
import camera.threading.SensorDispatchers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class SessionStateCallback extends CameraCaptureSession.StateCallback {
    /**
     * Because it accepts only one distinct result, a second resume whose result is not equal to
     * the first throws IllegalStateException.
     */
    public final ResumeOnceContinuation continuation;
    public final CameraDeviceSession setup;
    public final SessionConfiguration2 configuration;
    /**
     * Null until onConfigured runs; holds the CaptureSessionController afterwards.
     */
    public final Ref.ObjectRef stateHolder;

    public SessionStateCallback(Ref.ObjectRef stateHolder, CameraDeviceSession setup, SessionConfiguration2 configuration, ResumeOnceContinuation continuation) {
        super();
        this.stateHolder = stateHolder;
        this.setup = setup;
        this.configuration = configuration;
        this.continuation = continuation;
    }

    public final void onClosed(CameraCaptureSession cameraCaptureSession) {
        Intrinsics.checkNotNullParameter(cameraCaptureSession, "session");

        CaptureSessionController captureSessionController = (CaptureSessionController) this.stateHolder.element;
        // A session closed after a failed configuration has no controller, so nothing is notified.
        if (captureSessionController != null) {

            captureSessionController.closed = true;
            LinkedHashSet listeners = captureSessionController.listeners;
            Set set = captureSessionController.captureCallbacks.keySet();
            Intrinsics.checkNotNullExpressionValue(set, "captureCallbacks.keys");
            // Notify every registered listener and every capture callback key of the closed session.
            Iterator iterator = SetsKt.plus(listeners, set).iterator();
            while (iterator.hasNext()) {
                ((CaptureListener) iterator.next()).notifyFinished();
            }
        }
    }

    public final void onConfigured(CameraCaptureSession cameraCaptureSession) {
        Intrinsics.checkNotNullParameter(cameraCaptureSession, "session");

        Ref.ObjectRef work_ = this.stateHolder;

        ComponentHolder componentHolder = this.setup.sessionFactory;

        CameraDevice device = this.setup.device;

        SessionConfiguration2 videoc = this.configuration;

        CameraComponents sessionComponents = componentHolder.components;

        // Each provider is read with get() and cast, and the cast shows what it supplies: the
        // cameraManager provider yields the JpegOrientationApplier and dispatcher yields the
        // CameraManager.
        JpegOrientationApplier jpegOrientationApplier = (JpegOrientationApplier) sessionComponents.cameraManager.get();


        CameraColorProcessor cameraColorProcessor = (CameraColorProcessor) sessionComponents.imageReader.get();
        CoroutineDispatcher handlerProvider = (CoroutineDispatcher) sessionComponents.handler.get();
        SensorDispatchers sensorDispatchers = (SensorDispatchers) sessionComponents.scope.get();
        CameraManager cameraManager = (CameraManager) sessionComponents.dispatcher.get();
        CoroutineScope coroutineScope = (CoroutineScope)sessionComponents.ioDispatcher.get();
        CameraManagerHolder cameraManagerHolder = (CameraManagerHolder) sessionComponents.mainDispatcher.get();

        CaptureSessionController captureSessionController = new CaptureSessionController(
                jpegOrientationApplier, cameraColorProcessor, handlerProvider, sensorDispatchers,
                cameraManager, coroutineScope, cameraManagerHolder, device, cameraCaptureSession,
                videoc);
        this.continuation.resumeWith(new ConfiguredState(cameraCaptureSession, captureSessionController));

        // Storing the controller is what lets a later onClosed mark it closed and notify its
        // listeners.
        work_.element = captureSessionController;
    }

    public final void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
        Intrinsics.checkNotNullParameter(cameraCaptureSession, "session");

        UnconfiguredState unconfiguredState = UnconfiguredState.instance;
        this.continuation.resumeWith(unconfiguredState);
    }

}
