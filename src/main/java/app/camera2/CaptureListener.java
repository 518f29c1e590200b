/*
 * Camera2 capture callback with an extra finished hook: notifyFinished forwards to the subclass's
 * onFinished.
 */
package app.camera2;

import android.hardware.camera2.CameraCaptureSession;

public abstract class CaptureListener extends CameraCaptureSession.CaptureCallback {
    public void notifyFinished() {
        onFinished();
    }

    public abstract void onFinished();
}
