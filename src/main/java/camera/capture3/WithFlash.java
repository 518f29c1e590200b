/*
 * Immutable flash setting made of contrast and warmth effect values plus TTL metadata, with value
 * equality over all three fields.
 */
package camera.capture3;

import checks.Preconditions;
import hashing.HashCodes;
import text.Strings;

public final class WithFlash extends FlashSetting {
    /**
     * Both effect values are plain ints, stored without range checks.
     */
    public final int contrastEffect;

    public final int warmthEffect;

    public final TtlMetadata ttlMetadata;

    @Override // java.lang.Object
    public final int hashCode() {
        // Passes warmthEffect and contrastEffect*31 to HashCodes.combine, then adds ttlMetadata's
        // hash; ttlMetadata is dereferenced, so it must be non-null when hashing.
        return this.ttlMetadata.hashCode() + HashCodes.combine(this.warmthEffect, Integer.hashCode(this.contrastEffect) * 31, 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        int contrastEffect = this.contrastEffect;
        int warmthEffect = this.warmthEffect;
        TtlMetadata ttlMetadata = this.ttlMetadata;
        // The two ints go through Strings.builderOf, and ttlMetadata and the closing parenthesis
        // are appended afterwards.
        StringBuilder sb = Strings.builderOf("WithFlash(contrastEffect=", contrastEffect, ", warmthEffect=", warmthEffect, ", ttlMetadata=");
        sb.append(ttlMetadata);
        sb.append(")");
        return sb.toString();
    }

    public WithFlash(int contrastEffect, int warmthEffect, TtlMetadata ttlMetadata) {
        this.contrastEffect = contrastEffect;
        this.warmthEffect = warmthEffect;
        this.ttlMetadata = ttlMetadata;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WithFlash)) {
            return false;
        }
        WithFlash withFlash = (WithFlash) obj;
        // The int comparisons run first, so ttlMetadata is compared only when both effects match.
        return this.contrastEffect == withFlash.contrastEffect && this.warmthEffect == withFlash.warmthEffect && Preconditions.equal(this.ttlMetadata, withFlash.ttlMetadata);
    }
}
