/*
 * Value object that joins camera information, the TotalCaptureResult metadata and the captured
 * images, with equality, hashing and text built from all three fields.
 */
package app.capture2;

import android.hardware.camera2.TotalCaptureResult;

import app.camera2.CameraInformation;
import checks.Preconditions;

import java.util.List;

/**
 * Complete result from a capture operation
 */
public final class CompletedCaptureResult {
    public final CameraInformation cameraInformation;
    public final TotalCaptureResult metadata;
    public final List<CapturedImage> images;

    /**
     * Only cameraInformation and images are checked for null; metadata is stored unchecked.
     */
    public CompletedCaptureResult(CameraInformation cameraInformation, TotalCaptureResult metadata, List images) {
        Preconditions.checkNotNullParameter(cameraInformation, "cameraInformation");
        Preconditions.checkNotNullParameter(images, "images");
        this.cameraInformation = cameraInformation;
        this.metadata = metadata;
        this.images = images;
    }

    /**
     * Two results are equal when all three fields are equal by Preconditions.areEqual; for the
     * image lists this means the same elements in the same order.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CompletedCaptureResult)) {
            return false;
        }
        CompletedCaptureResult other = (CompletedCaptureResult) object;
        if (!Preconditions.areEqual(cameraInformation, other.cameraInformation)) {
            return false;
        }
        if (!Preconditions.areEqual(metadata, other.metadata)) {
            return false;
        }
        if (!Preconditions.areEqual(images, other.images)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash equals cameraInformation*961 + metadata*31 + images. Example: with hashes 1, 2 and
        // 3, result is 31, result2 is (2+31)*31 = 1023, and the return value is 1026.
        int result = cameraInformation.hashCode() * 31;
        int result2 = (metadata.hashCode() + result) * 31;
        return images.hashCode() + result2;
    }

    @Override
    public final String toString() {
        CameraInformation cameraInformation = this.cameraInformation;
        TotalCaptureResult metadata = this.metadata;
        List images = this.images;
        // The output format is CompletedCaptureResult(cameraInformation=..., metadata=...,
        // images=...).
        return "CompletedCaptureResult(cameraInformation=" + cameraInformation + ", metadata=" + metadata + ", images=" + images + ")";
    }
}
