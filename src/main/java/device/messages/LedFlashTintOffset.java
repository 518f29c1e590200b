/*
 * Carries three ints: a tint offset, a temperature and an intensity. equals checks them in that
 * order and returns at the first mismatch, and hashCode mixes all three.
 */
package device.messages;

public final class LedFlashTintOffset extends DeviceMessage {
    public final int tintOffset;
    public final int temperature;
    public final int intensity;

    public LedFlashTintOffset(final int tintOffset, final int temperature, final int intensity) {
        this.tintOffset = tintOffset;
        this.temperature = temperature;
        this.intensity = intensity;
    }

    @Override
    public int hashCode() {
        // Starts the 31-based combine; for example, a tintOffset of 2 gives 62 before
        // DeviceUtils.hashCombineInt folds in the temperature.
        var v1 = Integer.hashCode(this.tintOffset) * 0x1F;
        var v2 = DeviceUtils.hashCombineInt(this.temperature, v1, 0x1F);
        // intensity is added last with no further multiply, so it contributes its raw value to the
        // sum.
        return Integer.hashCode(this.intensity) + v2;
    }

    @Override
    public String toString() {
        return "LedFlashTintOffset(tintOffset=" + this.tintOffset + ", temperature=" + this.temperature + ", intensity=" + this.intensity + ")";
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LedFlashTintOffset)) {
            return false;
        }
        LedFlashTintOffset m = (LedFlashTintOffset) o;
        if (this.tintOffset != m.tintOffset) {
            return false;
        }
        if (this.temperature != m.temperature) {
            return false;
        }
        return this.intensity == m.intensity;
    }
}
