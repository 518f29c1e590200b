/*
 * Immutable TTL mode named "TTL_FLASH_PRIORITY" that holds an optional ISO, an optional shutter
 * speed and the TTL data that getTtl returns. No argument is checked, and equality compares all
 * three fields.
 */
package camera.capture2;

import checks.Preconditions;
import timing.Duration;

public final class FlashPriority extends TtlMode {
    public final Integer iso; 
    public final Duration shutterSpeed; 
    public final TtlInfo ttl;

    @Override
    public final boolean equals(Object obj) {
        return this == obj ? true : !(obj instanceof FlashPriority) ? false : !Preconditions.areEqual(
                this.iso, ((FlashPriority) obj).iso) ? false : !Preconditions.areEqual(
                this.shutterSpeed, ((FlashPriority) obj).shutterSpeed) ? false : !Preconditions.areEqual(
                this.ttl, ((FlashPriority) obj).ttl) ? false : true;
    }

    @Override
    public final int hashCode() {
        // The hash is iso times 31 plus shutterSpeed, then times 31 plus ttl, with nulls counting
        // as 0; for example, iso 200 with no shutter speed gives 6200 times 31 plus the TTL hash.
        int result = (this.iso == null ? 0 : this.iso.hashCode()) * 0x1f;
        result = result += this.shutterSpeed == null ? 0 : this.shutterSpeed.hashCode();
        result = result * 0x1f + this.ttl.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "FlashPriority(iso=" + this.iso + ", shutterSpeed=" + this.shutterSpeed + ", ttl=" + this.ttl + ')';
    }

    public FlashPriority(Integer iso, Duration shutterSpeed, TtlInfo ttl) {
        super("TTL_FLASH_PRIORITY");
        this.iso = iso;
        this.shutterSpeed = shutterSpeed;
        this.ttl = ttl;
    }

    @Override
    public final TtlInfo getTtl() {
        return this.ttl;
    }
}
