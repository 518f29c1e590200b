/*
 * Capture event that records a taken photo's metadata and its image format key, with value
 * equality over both.
 */
package camera.capture3;

import app.camera.characteristics.LensKey;
import checks.Preconditions;

public final class PhotoTaken extends CaptureEvent {
    public final CaptureMetadata captureMetadata;

    public final LensKey imageFormat;

    public PhotoTaken(CaptureMetadata captureMetadata, LensKey imageFormat) {
        super();
        // Both arguments are checked before they are stored, and hashCode dereferences both
        // without a null test of its own.
        Preconditions.checkNotNull(captureMetadata, "captureMetadata");
        Preconditions.checkNotNull(imageFormat, "imageFormat");
        this.captureMetadata = captureMetadata;
        this.imageFormat = imageFormat;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PhotoTaken)) {
            return false;
        }
        PhotoTaken photoTaken = (PhotoTaken) object;
        // Compares captureMetadata first, then imageFormat, and the first mismatch returns false.
        if (!Preconditions.equal(this.captureMetadata, photoTaken.captureMetadata)) {
            return false;
        }
        if (!Preconditions.equal(this.imageFormat, photoTaken.imageFormat)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the format's id field rather than its hashCode; a metadata hash of 10 and an id of
        // 3 give 10*31 + 3 = 313.
        return this.captureMetadata.hashCode() * 31 + this.imageFormat.id;
    }

    @Override
    public final String toString() {
        CaptureMetadata captureMetadata = this.captureMetadata;
        LensKey imageFormat = this.imageFormat;
        StringBuilder sb = new StringBuilder();
        sb.append("PhotoTaken(captureMetadata=");
        sb.append(captureMetadata);
        sb.append(", imageFormat=");
        sb.append(imageFormat);
        sb.append(")");
        return sb.toString();
    }
}
