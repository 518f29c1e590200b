/*
 * Reports whether the device is registered, as one boolean. equals, hashCode and toString all
 * depend only on isRegistered.
 */
package device.messages;

public final class DeviceRegistrationState extends DeviceMessage {
    public final boolean isRegistered;

    public DeviceRegistrationState(boolean isRegistered) {
        this.isRegistered = isRegistered;
    }

    @Override
    public String toString() {
        // DeviceUtils.joinWithBoolean builds the text from the prefix, the flag and a closing
        // parenthesis.
        return DeviceUtils.joinWithBoolean("DeviceRegistrationState(isRegistered=", this.isRegistered, ")");
    }

    @Override
    public boolean equals(Object object0) {
        if(this == object0) {
            return true;
        }
        if(!(object0 instanceof DeviceRegistrationState)) {
            return false;
        }
        if(this.isRegistered != ((DeviceRegistrationState)object0).isRegistered) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // true hashes to 1 and false to 0, matching equals.
        return this.isRegistered ? 1 : 0;
    }
}
