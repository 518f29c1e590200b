/*
 * Holds one enabled flag. equals compares only that flag, and hashCode returns 1 for true and 0
 * for false, keeping both methods in step.
 */
package device.messages;

public final class TtlExposureWarningEnabled extends DeviceMessage {
    public final boolean enabled;

    public TtlExposureWarningEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        // The text comes from DeviceUtils.joinWithBoolean, given the prefix, the flag and a
        // closing parenthesis.
        return DeviceUtils.joinWithBoolean("TtlExposureWarningEnabled(enabled=", this.enabled, ")");
    }

    @Override
    public boolean equals(Object object0) {
        if(this == object0) {
            return true;
        }
        if(!(object0 instanceof TtlExposureWarningEnabled)) {
            return false;
        }
        if(this.enabled != ((TtlExposureWarningEnabled)object0).enabled) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.enabled ? 1 : 0;
    }
}
