/*
 * Value message holding one success flag, with equality and hashing based only on that flag.
 */
package device.messages;

public final class AdjustAirMxEnergyResponse extends DeviceMessage {
    public final boolean success;

    public AdjustAirMxEnergyResponse(boolean z) {
        this.success = z;
    }

    @Override
    public String toString() {
        return DeviceUtils.joinWithBoolean("AdjustAirMxEnergyResponse(success=", success, ")");
    }

    public boolean equals(Object obj) {
        return this == obj ? true : obj instanceof AdjustAirMxEnergyResponse && success == ((AdjustAirMxEnergyResponse)obj).success;
    }

    public int hashCode() {
        // Maps the flag to 1 or 0: true sets z=1 and returns 1, while false sets z=0 and returns
        // that 0.
        int z = this.success ? 1 : 0;
        return z != 0 ? 1 : z;
    }
}
