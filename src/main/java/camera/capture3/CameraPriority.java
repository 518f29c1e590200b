/*
 * Holds an exposure setting with a required integer ISO, a required shutter speed and TTL
 * metadata, with value equality, a hash consistent with it and a readable string.
 */
package camera.capture3;

import text.Strings;
import timing.Duration;
import kotlin.jvm.internal.Intrinsics;

public final class CameraPriority extends ExposureSetting {
    public final int iso;
    public final Duration shutterSpeed;
    public final TtlMetadata ttlMetadata;

    public CameraPriority(int iso, Duration shutterSpeed, TtlMetadata ttlMetadata) {
        super();
        // A null shutter speed throws NullPointerException naming the parameter, so equals and
        // hashCode can rely on it being present.
        Intrinsics.checkNotNullParameter(shutterSpeed, "shutterSpeed");
        this.iso = iso;
        this.shutterSpeed = shutterSpeed;
        this.ttlMetadata = ttlMetadata;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode(iso) * 31 seeds the hash (ISO 100 gives 3100), Strings.hashCombine
        // mixes in shutterSpeed, and the TTL metadata hash is added last.
        return this.ttlMetadata.hashCode() + Strings.hashCombine(this.shutterSpeed, Integer.hashCode(this.iso) * 31, 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraPriority)) {
            return false;
        }
        CameraPriority cameraPriority = (CameraPriority) obj;
        // ISO is compared as a primitive int, and the two object fields go through null-tolerant
        // Intrinsics.areEqual.
        if (this.iso != cameraPriority.iso || !Intrinsics.areEqual((Object) this.shutterSpeed, (Object) cameraPriority.shutterSpeed) || !Intrinsics.areEqual((Object) this.ttlMetadata, (Object) cameraPriority.ttlMetadata)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        int iso = this.iso;
        Duration duration = this.shutterSpeed;
        TtlMetadata ttlMetadata = this.ttlMetadata;
        StringBuilder sb = new StringBuilder();
        sb.append("CameraPriority(iso=");
        sb.append(iso);
        sb.append(", shutterSpeed=");
        sb.append(duration);
        sb.append(", ttlMetadata=");
        sb.append(ttlMetadata);
        sb.append(")");
        return sb.toString();
    }
}
