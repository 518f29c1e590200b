/*
 * Immutable exposure setting made of an optional ISO, an optional shutter speed and TTL metadata,
 * with value equality over all three. equals, hashCode and toString each read the fields in the
 * order iso, shutterSpeed, ttlMetadata.
 */
package camera.capture3;

import checks.Preconditions;
import timing.Duration;

public final class FlashPriority extends ExposureSetting {
    public final Integer iso;
    public final Duration shutterSpeed;
    public final TtlMetadata ttlMetadata;

    /**
     * Stores the arguments as given, without null checks, so iso and shutterSpeed may be null.
     */
    public FlashPriority(Integer iso, Duration shutterSpeed, TtlMetadata ttlMetadata) {
        this.iso = iso;
        this.shutterSpeed = shutterSpeed;
        this.ttlMetadata = ttlMetadata;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FlashPriority)) {
            return false;
        }
        FlashPriority flashPriority = (FlashPriority) object;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Preconditions.equal(this.iso, flashPriority.iso)) {
            return false;
        }
        if (!Preconditions.equal(this.shutterSpeed, flashPriority.shutterSpeed)) {
            return false;
        }
        if (!Preconditions.equal(this.ttlMetadata, flashPriority.ttlMetadata)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object value = this.iso;
        int shutterSpeedHash = 0;
        // A null iso or shutterSpeed counts as 0, but ttlMetadata is dereferenced directly and
        // must be non-null here. The total is iso*961 + shutterSpeed*31 + ttlMetadata; for iso
        // 100, a null shutterSpeed and a metadata hash of 5, that gives 96105.
        int isoHash = (value == null ? 0 : value.hashCode()) * 31;
        value = this.shutterSpeed;
        if (value != null) {
            shutterSpeedHash = value.hashCode();
        }
        return this.ttlMetadata.hashCode() + ((isoHash + shutterSpeedHash) * 31);
    }

    @Override
    public final String toString() {
        Integer iso = this.iso;
        Duration shutterSpeed = this.shutterSpeed;
        TtlMetadata ttlMetadata = this.ttlMetadata;
        StringBuilder sb = new StringBuilder();
        sb.append("FlashPriority(iso=");
        sb.append(iso);
        sb.append(", shutterSpeed=");
        sb.append(shutterSpeed);
        sb.append(", ttlMetadata=");
        sb.append(ttlMetadata);
        sb.append(")");
        return sb.toString();
    }
}
