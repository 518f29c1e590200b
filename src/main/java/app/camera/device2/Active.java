/*
 * Holds the camera operations of a live session as the active StateFlowItem, with equality and
 * hash code based only on that one field.
 */
package app.camera.device2;

import app.camera2.CameraOperations;
import checks.Preconditions;

public final class Active
extends StateFlowItem {
    public final CameraOperations captureSession;

    public Active(CameraOperations cameraOperations) {
        super();
        this.captureSession = cameraOperations;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Active)) {
            return false;
        }
        Active active = (Active)object;
        // Two Active items are equal when their sessions match under Preconditions.areEqual, which
        // agrees with hashCode using the same field.
        return Preconditions.areEqual(this.captureSession, active.captureSession);
    }

    @Override
    public final int hashCode() {
        return this.captureSession.hashCode();
    }

    @Override
    public final String toString() {
        return "Active(captureSession=" + this.captureSession + ")";
    }
}
