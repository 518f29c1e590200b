/*
 * Immutable incoming message holding one flag for whether a battery charger is connected;
 * equality, hash and text use only that flag.
 */
package device.messages;

public final class BatteryChargerConnected extends DeviceMessage {

    public final boolean connected;

    public BatteryChargerConnected(boolean connected) { this.connected = connected; }

    /**
     * DeviceUtils joins the label prefix, the flag and the suffix into the text form.
     */
    public String toString() { return DeviceUtils.joinWithBoolean("BatteryChargerConnected(connected=", connected, ")"); }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BatteryChargerConnected)) return false;
        BatteryChargerConnected other = (BatteryChargerConnected) o;
        if (connected != other.connected) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, so equal flags give equal hashes as equals requires.
        int result = connected ? 1 : 0;
        return result;
    }
}
