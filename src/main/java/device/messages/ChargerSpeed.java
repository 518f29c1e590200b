/*
 * An immutable message wrapping one HssPercentage speed setting, with equals, hashCode and
 * toString built around it.
 */
package device.messages;

/**
 * Charger speed setting.
 */
public final class ChargerSpeed extends DeviceMessage {

    public final HssPercentage speedSetting;

    public ChargerSpeed(HssPercentage speedSetting) {
        this.speedSetting = speedSetting;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChargerSpeed)) return false;

        ChargerSpeed otherEvent = (ChargerSpeed) other;

        // This compares with !=, that is, by reference. Two messages match only when they hold the
        // same HssPercentage instance.
        if (this.speedSetting != otherEvent.speedSetting) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        HssPercentage hssPercentage = this.speedSetting;
        // A null setting hashes to 0 instead of throwing.
        return hssPercentage != null ? hssPercentage.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "ChargerSpeed(" +
                "speedSetting=" + this.speedSetting +
                ")";
    }
}
