/*
 * Turns camera2 device callbacks into state objects for a waiting caller. All four callbacks share
 * stateHolder, a box holding a Pair of the CameraDeviceSession made by wrapperFactory and the
 * CameraDevice it wraps. onOpened requires the box to be empty, while onDisconnected and onError
 * create the session only if it is. Each of these three hands a DeviceOpenedState,
 * DeviceClosedState or DeviceErrorState to the caller through dispatcher, or to closer once
 * dispatcher has been resumed. onClosed requires the box to hold the same device and marks its
 * session closed.
 */
package camera;

import android.hardware.camera2.CameraDevice;

import calibration.CalibrationPhase;
import text.Strings;
import app.gesture.SpecialEffectsUtils;
import app.logging.FeatureLogger;
import app.logging.LogLevel;
import app.scope.OnceCallback;

import com.renrirel.camera.FeatureCamera;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;

public final class CameraDeviceCallback extends CameraDevice.StateCallback {
    public final String cameraId;
    /**
     * Shared box holding null or a Pair of (CameraDeviceSession, CameraDevice); every callback
     * reads it and all but onClosed write it.
     */
    public final Ref.ObjectRef stateHolder;
    public final CameraSessionCreator wrapperFactory;
    /**
     * Resumed at most once through its called flag in onDisconnected and onError; onOpened resumes
     * it directly.
     */
    public final OnceCallback dispatcher;
    /**
     * Receives the closed or error state when dispatcher has already been resumed.
     */
    public final Function1 closer;

    public CameraDeviceCallback(String cameraId, Ref.ObjectRef stateHolder, CameraSessionCreator wrapperFactory, OnceCallback dispatcher, Function1 closer) {
        super();
        this.cameraId = cameraId;
        this.stateHolder = stateHolder;
        this.wrapperFactory = wrapperFactory;
        this.dispatcher = dispatcher;
        this.closer = closer;
    }


    public void onClosed(CameraDevice cameraDevice) {
        Intrinsics.checkNotNullParameter(cameraDevice, "device");

        FeatureLogger logger_ = FeatureLogger.instance;

        String id_ = this.cameraId;
        String dmymsg = SpecialEffectsUtils.concatThreeStrings("Camera ", id_ , " closed");
        FeatureLogger.log(FeatureCamera.instance, LogLevel.Debug, dmymsg, null, 8);

        // With an empty box cameraDevice2 is null, and since device is non-null the check below
        // throws, so onClosed before any other callback fails.
        Pair captureStateBundle = (Pair) this.stateHolder.element;
        CameraDevice cameraDevice2 = captureStateBundle != null ? (CameraDevice)captureStateBundle.getSecond() : null;

        boolean equals = Intrinsics.areEqual(cameraDevice2, cameraDevice);

        if (!equals) {
            throw new IllegalStateException("onClosed called with another camera instance");
        }
        Pair captureStateBundle3 = (Pair) this.stateHolder.element;
        if (captureStateBundle3 != null) {
            CameraDeviceSession cameraDeviceSession = (CameraDeviceSession) captureStateBundle3.getFirst();
            if (cameraDeviceSession != null) {

               // Marks the session closed before running its state callback, so code run by state
               // finds closed already true.
               cameraDeviceSession.closed = true;

               cameraDeviceSession.state.invoke();
            }
        }
    }

    public void onDisconnected(CameraDevice cameraDevice) {
        Intrinsics.checkNotNullParameter(cameraDevice, "device");


        FeatureLogger.log(FeatureCamera.instance, LogLevel.Debug, SpecialEffectsUtils.concatThreeStrings("Camera ", cameraId, " disconnected"), null, 8);

        final boolean flag = false;

        Pair captureStateBundle = (Pair) stateHolder.element;
        // An empty box passes; otherwise the stored device must equal the reported one, or this
        // throws.
        if (captureStateBundle != null && !Intrinsics.areEqual((CameraDevice) captureStateBundle.getSecond(), cameraDevice)) {
            throw new IllegalStateException("onDisconnected called with another camera instance or repeatedly");
        }
        // Reuses the pair from onOpened when there is one, so a disconnect after opening keeps the
        // same session object.
        Pair captureStateBundle2 = captureStateBundle == null ? new Pair(wrapperFactory.createSession(cameraDevice), cameraDevice) : captureStateBundle;

        Ref.ObjectRef stateHolder = this.stateHolder;
        OnceCallback onceCallback = this.dispatcher;
        Function1 function1 = this.closer;


        CameraDeviceSession session = (CameraDeviceSession) captureStateBundle2.getFirst();
        DeviceClosedState deviceOpenedState = new DeviceClosedState(session);

        // The first state goes to the waiting caller, later ones to the closer callback.
        int resumed = 0;
        if (onceCallback.called.compareAndSet(flag, true)) {
            onceCallback.delegate.resumeWith(deviceOpenedState);
            resumed = 1;
        }
        if (resumed == 0) {
            function1.invoke(deviceOpenedState);
        }

        // Stored only after the state is dispatched, so a later onClosed finds this device and
        // session.
        stateHolder.element = captureStateBundle2;

    }

    public void onError(CameraDevice cameraDevice, int error) {
        Intrinsics.checkNotNullParameter(cameraDevice, "device");


        FeatureLogger.log(FeatureCamera.instance, LogLevel.Debug, "Camera " + cameraId + " error " + error, null, 8);
        final boolean flag = false;


        Pair captureStateBundle = (Pair) this.stateHolder.element;

        if (captureStateBundle != null && !Intrinsics.areEqual((CameraDevice) captureStateBundle.getSecond(), cameraDevice)) {
            throw new IllegalStateException("onError called with another camera instance or repeatedly");
        }

        Pair captureStateBundle2 = (Pair) this.stateHolder.element;
        if (captureStateBundle2 == null) {
            // Created here only when no earlier callback filled the box, e.g. the device reports
            // an error before onOpened.
            CameraDeviceSession created = this.wrapperFactory.createSession(cameraDevice);
            captureStateBundle2 = new Pair(created, cameraDevice);
        }

        Ref.ObjectRef stateHolder = this.stateHolder;
        OnceCallback onceCallback = this.dispatcher;
        Function1 function1 = this.closer;
        CameraDeviceSession session = (CameraDeviceSession) captureStateBundle2.getFirst();

        // Look up the value whose camera error code matches; 6 is used when none does.
        int defaultCode = 6;

        // codesFor(6) supplies the candidate values; each is mapped through Strings.toCameraError
        // and compared with the platform error int.
        int[] codes = CalibrationPhase.codesFor(6);

        int length = codes.length;
        int i = 0;
        int match;

        while (true) {

            if (i >= length) {
                match = 0;

                break;
            }

            match = codes[i];
            boolean matches = Strings.toCameraError(match) == error;
            if (matches) {
                break;
            }
            i++;

        }

        // A matching entry equal to 0 cannot be told apart from no match here, so it also yields
        // 6.
        int errorCode = match != 0 ? match : defaultCode;

        DeviceErrorState deviceErrorState = new DeviceErrorState(session, errorCode);
        int resumed = 0;
        if (onceCallback.called.compareAndSet(flag, true)) {
            onceCallback.delegate.resumeWith(deviceErrorState);
            resumed = 1;
        }
        if (resumed == 0) {
            function1.invoke(deviceErrorState);
        }

        stateHolder.element = captureStateBundle2;
    }

    public void onOpened(CameraDevice cameraDevice) {
        Intrinsics.checkNotNullParameter(cameraDevice, "device");

        FeatureLogger.log(FeatureCamera.instance, LogLevel.Debug, SpecialEffectsUtils.concatThreeStrings("Camera ", cameraId, " opened"), null, 8);
        Ref.ObjectRef stateHolder = this.stateHolder;

        // A second onOpened, or one after a disconnect or error filled the box, throws before
        // anything is dispatched.
        if (stateHolder.element != null) {

            throw new IllegalStateException("Unexpected onOpened call");
        }

        Pair captureStateBundle = new Pair(this.wrapperFactory.createSession(cameraDevice), cameraDevice);


        // The opened state is handed out before the pair is stored, the same order as the other
        // callbacks.
        this.dispatcher.resumeWith(new DeviceOpenedState((CameraDeviceSession) captureStateBundle.getFirst()));

        stateHolder.element = captureStateBundle;
    }
}
