/*
 * Fans each camera2 capture callback out to a list of CaptureCallback objects, calling them one by
 * one in list order with the same arguments. The list passed to the constructor is kept as given,
 * so later changes to it change who is called.
 */
package camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CompositeCaptureCallback extends CameraCaptureSession.CaptureCallback {
    /**
     * Each element is cast to CameraCaptureSession.CaptureCallback at call time; an element of
     * another type throws ClassCastException after the earlier elements have already been called.
     */
    public final List callbacks;

    public final void onCaptureBufferLost(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, Surface surface, long frmNumber) {

        // Null arguments fail these checks before any listener runs.
        Intrinsics.checkNotNullParameter(cameraCaptureSession, "session");
        Intrinsics.checkNotNullParameter(captureRequest, "request");
        Intrinsics.checkNotNullParameter(surface, "target");

        // An empty list makes each method here a no-op; an exception from one callback stops the
        // rest from being called.
        for (Object captureCallback : callbacks) {
            ((CameraCaptureSession.CaptureCallback) captureCallback).onCaptureBufferLost(cameraCaptureSession, captureRequest, surface, frmNumber);
        }
    }

    public final void onCaptureCompleted(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, TotalCaptureResult totalCaptureResult) {
        Intrinsics.checkNotNullParameter(cameraCaptureSession, "session");
        Intrinsics.checkNotNullParameter(captureRequest, "request");
        Intrinsics.checkNotNullParameter(totalCaptureResult, "result");

        // Each callback gets the same TotalCaptureResult instance.
        for (Object captureCallback : callbacks) {
            ((CameraCaptureSession.CaptureCallback) captureCallback).onCaptureCompleted(cameraCaptureSession, captureRequest, totalCaptureResult);
        }
    }

    public final void onCaptureFailed(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, CaptureFailure captureFailure) {
        Intrinsics.checkNotNullParameter(cameraCaptureSession, "session");
        Intrinsics.checkNotNullParameter(captureRequest, "request");
        Intrinsics.checkNotNullParameter(captureFailure, "failure");

        // The failure object is shared by all callbacks in the list.
        for (Object captureCallback : callbacks) {
            ((CameraCaptureSession.CaptureCallback) captureCallback).onCaptureFailed(cameraCaptureSession, captureRequest, captureFailure);
        }
    }

    public final void onCaptureProgressed(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, CaptureResult captureResult) {
        Intrinsics.checkNotNullParameter(cameraCaptureSession, "session");
        Intrinsics.checkNotNullParameter(captureRequest, "request");
        Intrinsics.checkNotNullParameter(captureResult, "partialResult");

        // Partial results are forwarded as they arrive; nothing is merged or buffered here.
        for (Object captureCallback : callbacks) {
            ((CameraCaptureSession.CaptureCallback) captureCallback).onCaptureProgressed(cameraCaptureSession, captureRequest, captureResult);
        }
    }

    public final void onCaptureSequenceAborted(CameraCaptureSession cameraCaptureSession, int frmNum) {
        Intrinsics.checkNotNullParameter(cameraCaptureSession, "session");

        // The sequence id is passed unchanged; only the session is null-checked.
        for (Object captureCallback : callbacks) {
            ((CameraCaptureSession.CaptureCallback) captureCallback).onCaptureSequenceAborted(cameraCaptureSession, frmNum);
        }
    }

    public final void onCaptureSequenceCompleted(CameraCaptureSession cameraCaptureSession, int frmNumber, long numberFrm) {
        Intrinsics.checkNotNullParameter(cameraCaptureSession, "session");

        // Both the sequence id and the frame number pass through untouched.
        for (Object captureCallback : callbacks) {
            ((CameraCaptureSession.CaptureCallback) captureCallback).onCaptureSequenceCompleted(cameraCaptureSession, frmNumber, numberFrm);
        }
    }

    public final void onCaptureStarted(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, long nanosecs, long frmNumber) {
        Intrinsics.checkNotNullParameter(cameraCaptureSession, "session");
        Intrinsics.checkNotNullParameter(captureRequest, "request");

        // The timestamp and frame number reach each callback in list order.
        for (Object captureCallback : callbacks) {
            ((CameraCaptureSession.CaptureCallback) captureCallback).onCaptureStarted(cameraCaptureSession, captureRequest, nanosecs, frmNumber);
        }
    }

    /**
     * Stores the list reference without copying; a null list makes each callback method throw
     * NullPointerException when it iterates.
     */
    public CompositeCaptureCallback(List list) {
        this.callbacks = list;
    }

}
