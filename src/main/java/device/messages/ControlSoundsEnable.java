/*
 * Holds one enabled flag. equals compares only that flag, and hashCode returns 1 for true and 0
 * for false, which keeps the two consistent.
 */
package device.messages;

public final class ControlSoundsEnable extends DeviceMessage {
    public final boolean enabled;

    public ControlSoundsEnable(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        // The text is built by DeviceUtils.joinWithBoolean from the prefix, the flag and a closing
        // parenthesis.
        return DeviceUtils.joinWithBoolean("ControlSoundsEnable(enabled=", this.enabled, ")");
    }

    @Override
    public boolean equals(Object object0) {
        if(this == object0) {
            return true;
        }
        if(!(object0 instanceof ControlSoundsEnable)) {
            return false;
        }
        if(this.enabled != ((ControlSoundsEnable)object0).enabled) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.enabled ? 1 : 0;
    }
}
