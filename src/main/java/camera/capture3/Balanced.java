/*
 * Holds an exposure setting whose ISO and shutter speed may each be absent, together with TTL
 * metadata. It is an immutable value with field-by-field equality, a matching hash and a readable
 * string.
 */
package camera.capture3;

import timing.Duration;
import kotlin.jvm.internal.Intrinsics;

public final class Balanced extends ExposureSetting {
    /**
     * Boxed ISO that may be null, meaning no ISO is set; equals and hashCode both accept null
     * here.
     */
    public final Integer iso;
    public final Duration shutterSpeed;
    public final TtlMetadata ttlMetadata;

    public Balanced(Integer iso, Duration shutterSpeed, TtlMetadata ttlMetadata) {
        this.iso = iso;
        this.shutterSpeed = shutterSpeed;
        this.ttlMetadata = ttlMetadata;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Balanced)) {
            return false;
        }
        Balanced balanced = (Balanced) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two settings that both lack an ISO and
        // share the other fields compare equal.
        if (!Intrinsics.areEqual((Object) this.iso, (Object) balanced.iso) || !Intrinsics.areEqual((Object) this.shutterSpeed, (Object) balanced.shutterSpeed) || !Intrinsics.areEqual((Object) this.ttlMetadata, (Object) balanced.ttlMetadata)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer num = this.iso;
        int shutterHash = 0;
        // The hash takes iso, shutterSpeed and ttlMetadata in that order and multiplies by 31
        // between steps, with a null counting as 0. With both iso and shutterSpeed null, (0*31 +
        // 0)*31 + ttlMetadata.hashCode() leaves just the TTL hash.
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        Duration duration = this.shutterSpeed;
        if (duration != null) {
            shutterHash = duration.hashCode();
        }
        return this.ttlMetadata.hashCode() + ((hashCode + shutterHash) * 31);
    }

    @Override
    public final String toString() {
        Integer num = this.iso;
        Duration duration = this.shutterSpeed;
        TtlMetadata ttlMetadata = this.ttlMetadata;
        StringBuilder sb = new StringBuilder();
        sb.append("Balanced(iso=");
        sb.append(num);
        sb.append(", shutterSpeed=");
        sb.append(duration);
        sb.append(", ttlMetadata=");
        sb.append(ttlMetadata);
        sb.append(")");
        return sb.toString();
    }
}
