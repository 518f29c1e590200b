/*
 * Holds one enabled flag. equals compares only that flag, and hashCode maps true to 1 and false to
 * 0 so equal instances hash alike.
 */
package device.messages;

public final class TtlAutoEnabled extends DeviceMessage {
    public final boolean enabled;

    public TtlAutoEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        // DeviceUtils.joinWithBoolean assembles the prefix, the flag and the closing parenthesis.
        return DeviceUtils.joinWithBoolean("TtlAutoEnabled(enabled=", this.enabled, ")");
    }

    @Override
    public boolean equals(Object object0) {
        if(this == object0) {
            return true;
        }
        if(!(object0 instanceof TtlAutoEnabled)) {
            return false;
        }
        if(this.enabled != ((TtlAutoEnabled)object0).enabled) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.enabled ? 1 : 0;
    }
}
