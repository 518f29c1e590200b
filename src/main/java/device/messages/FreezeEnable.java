/*
 * Value message holding a freezeOn flag, compared and hashed by that flag alone.
 */
package device.messages;

public final class FreezeEnable extends DeviceMessage {
    public final boolean freezeOn;

    public FreezeEnable(boolean z) {
        this.freezeOn = z;
    }

    @Override
    public String toString() {
        return DeviceUtils.joinWithBoolean("FreezeEnable(freezeOn=", freezeOn, ")");
    }

    public boolean equals(Object obj) {
        return this == obj ? true : obj instanceof FreezeEnable && freezeOn == ((FreezeEnable)obj).freezeOn;
    }

    public int hashCode() {
        // true yields 1 and false yields 0, the same mapping as AdjustAirMxEnergyResponse.
        int z = this.freezeOn ? 1 : 0;
        return z != 0 ? 1 : z;
    }
}
