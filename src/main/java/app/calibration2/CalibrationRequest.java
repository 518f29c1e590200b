/*
 * Value object of three flags choosing which calibrations run (scheduling, camera, sync), with
 * equality, hashing and text over all three. The no-argument constructor turns every flag on, and
 * copy derives a request with some flags forced off.
 */
package app.calibration2;

import java.util.Objects;

public final class CalibrationRequest {
    public final boolean shouldRunSchedulingCalibration;
    public final boolean shouldRunCameraCalibration;
    public final boolean shouldRunSyncCalibration;

    public CalibrationRequest() {
        shouldRunSchedulingCalibration = true;
        shouldRunCameraCalibration = true;
        shouldRunSyncCalibration = true;
    }

    public CalibrationRequest(boolean shouldRunSchedulingCalibration, boolean shouldRunCameraCalibration, boolean shouldRunSyncCalibration) {
        this.shouldRunSchedulingCalibration = shouldRunSchedulingCalibration;
        this.shouldRunCameraCalibration = shouldRunCameraCalibration;
        this.shouldRunSyncCalibration = shouldRunSyncCalibration;
    }

    // Each set bit of mask keeps the request's value; a cleared bit turns that flag off.
    public static CalibrationRequest copy(CalibrationRequest request, int mask) {
        // Example: mask 5 (binary 101) keeps scheduling and sync from the request and forces
        // camera to false; mask 0 yields all false, and mask 7 an exact copy.
        boolean scheduling = (mask & 1) != 0 ? request.shouldRunSchedulingCalibration : false;
        boolean camera = (mask & 2) != 0 ? request.shouldRunCameraCalibration : false;
        boolean sync = (mask & 4) != 0 ? request.shouldRunSyncCalibration : false;
        Objects.requireNonNull(request);
        return new CalibrationRequest(scheduling, camera, sync);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalibrationRequest)) {
            return false;
        }
        CalibrationRequest calibrationRequest = (CalibrationRequest) obj;
        if (shouldRunSchedulingCalibration != calibrationRequest.shouldRunSchedulingCalibration) {
            return false;
        }
        if (shouldRunCameraCalibration != calibrationRequest.shouldRunCameraCalibration) {
            return false;
        }
        // Flags are compared in declaration order, and the first mismatch returns false.
        return shouldRunSyncCalibration == calibrationRequest.shouldRunSyncCalibration;
    }

    @Override
    public final int hashCode() {
        // Each flag counts as 1 or 0 and is folded as ((s*31)+c)*31+y: all true gives (31+1)*31+1
        // = 993, all false gives 0, and camera alone gives 31.
        int schedulingFlag = this.shouldRunSchedulingCalibration ? 1 : 0;
        int i = (schedulingFlag != 0 ? 1 : schedulingFlag) * 31;
        int cameraFlag = this.shouldRunCameraCalibration ? 1 : 0;
        int i1 = (i + (cameraFlag != 0 ? 1 : cameraFlag)) * 31;
        int syncFlag = this.shouldRunSyncCalibration ? 1 : 0;
        return i1 + (syncFlag == 0 ? syncFlag : 1);
    }

    @Override
    public final String toString() {
        // Flags are listed by name in declaration order, e.g.
        // CalibrationRequest(shouldRunSchedulingCalibration=true,
        // shouldRunCameraCalibration=false, shouldRunSyncCalibration=true).
        return "CalibrationRequest(shouldRunSchedulingCalibration=" + this.shouldRunSchedulingCalibration + ", shouldRunCameraCalibration=" + this.shouldRunCameraCalibration
                + ", shouldRunSyncCalibration=" + this.shouldRunSyncCalibration + ")";
    }
}
