/*
 * Holds a single enabled flag. equals compares only that flag, and hashCode maps true to 1 and
 * false to 0 to match it.
 */
package device.messages;

public final class AirSyncEnable extends DeviceMessage {
    public final boolean enabled;

    public AirSyncEnable(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        // DeviceUtils.joinWithBoolean assembles the text from the prefix, the flag and the closing
        // parenthesis.
        return DeviceUtils.joinWithBoolean("AirSyncEnable(enabled=", this.enabled, ")");
    }

    @Override
    public boolean equals(Object object0) {
        if(this == object0) {
            return true;
        }
        if(!(object0 instanceof AirSyncEnable)) {
            return false;
        }
        if(this.enabled != ((AirSyncEnable)object0).enabled) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.enabled ? 1 : 0;
    }
}
