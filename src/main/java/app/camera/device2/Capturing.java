package app.camera.device2;

import app.camera2.CameraOperations;

/**
 * Public state that carries the session capture is running on.
 */
public final class Capturing
extends PublicState {
    public final CameraOperations captureSession;

    public Capturing(CameraOperations cameraOperations) {
        super();
        this.captureSession = cameraOperations;
    }

    /**
     * The operations of the session that capture runs on.
     */
    public final CameraOperations getLatestOperations() {
        return this.captureSession;
    }
}
