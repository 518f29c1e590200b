/*
 * Immutable device event for a Bluetooth disconnection: serial, hardware id, firmware, a
 * user-initiated flag and a long timestamp. It has the connect event's layout without the pairing
 * flags. Serial and firmware must be non-null, and equality and hashing use all five fields.
 */
package camera.capture2;

import checks.Preconditions;
import events.BaseEnum;
import device.messages.DeviceUtils;

public final class BluetoothDisconnect extends BaseEnum {
    public final String serial;
    public final int hwid;
    public final String firmware;
    public final boolean userInitiated;
    public final long date;

    public BluetoothDisconnect(String serial, int hwid, String firmware, boolean userInitiated, long date) {
        super();
        Preconditions.checkNotNull(serial, "serial");
        Preconditions.checkNotNull(firmware, "firmware");
        this.serial = serial;
        this.hwid = hwid;
        this.firmware = firmware;
        this.userInitiated = userInitiated;
        this.date = date;
    }

    public int hashCode() {
        // Same chain as the connect event up to firmware, then userInitiated as 1 or 0, times 31,
        // plus Long.hashCode(date).
        return (DeviceUtils.hashCombineString(firmware, DeviceUtils.hashCombineInt(hwid, serial.hashCode() * 0x1f, 0x1f), 0x1f) + (userInitiated ? 1 : 0)) * 0x1f + Long.hashCode(date);
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BluetoothDisconnect)) return false;
        if (!Preconditions.areEqual(serial, ((BluetoothDisconnect) o).serial)) return false;
        if (hwid != ((BluetoothDisconnect) o).hwid) return false;
        if (!Preconditions.areEqual(firmware, ((BluetoothDisconnect) o).firmware)) return false;
        if (userInitiated != ((BluetoothDisconnect) o).userInitiated) return false;
        // The date is compared exactly, so two disconnects that differ only in time are unequal.
        return date == ((BluetoothDisconnect) o).date;
    }

    public String toString() {
        return (new StringBuilder()).append("BluetoothDisconnect(serial=").append(serial).append(", hwid=").append(hwid).append(", firmware=").append(firmware).append(", userInitiated=").append(userInitiated).append(", date=").append(date).append(')').toString();
    }
}
