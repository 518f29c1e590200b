/*
 * Immutable device event for a Bluetooth connection: serial, hardware id, firmware, three
 * initiation and pairing flags, and a long timestamp. Serial and firmware are checked for null at
 * construction. Equals, hashCode and toString each cover all seven fields in declaration order, so
 * two events match only when every field matches.
 */
package camera.capture2;

import checks.Preconditions;
import events.BaseEnum;
import device.messages.DeviceUtils;

public final class BluetoothConnect extends BaseEnum {
    public final String serial;
    public final int hwid;
    public final String firmware;
    public final boolean userInitiated;
    public final boolean systemPaired;
    public final boolean appPaired;
    public final long date;

    public BluetoothConnect(String serial, int hwid, String firmware, boolean userInitiated, boolean systemPaired, boolean appPaired, long date) {
        super();
        // Both string checks run before any field is assigned, so a null serial or firmware stops
        // construction before the fields are set.
        Preconditions.checkNotNull(serial, "serial");
        Preconditions.checkNotNull(firmware, "firmware");
        this.serial = serial;
        this.hwid = hwid;
        this.firmware = firmware;
        this.userInitiated = userInitiated;
        this.systemPaired = systemPaired;
        this.appPaired = appPaired;
        this.date = date;
    }

    public int hashCode() {
        // Serial, hwid and firmware are folded in through the DeviceUtils helpers, then each
        // boolean as 1 or 0, and finally Long.hashCode(date), with a multiply by 31 between steps.
        return (((DeviceUtils.hashCombineString(firmware, DeviceUtils.hashCombineInt(hwid, serial.hashCode() * 0x1f, 0x1f), 0x1f) + (userInitiated ? 1 : 0)) * 0x1f + (systemPaired ? 1 : 0)) * 0x1f + (appPaired ? 1 : 0)) * 0x1f + Long.hashCode(date);
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BluetoothConnect)) return false;
        if (!Preconditions.areEqual(serial, ((BluetoothConnect) o).serial)) return false;
        if (hwid != ((BluetoothConnect) o).hwid) return false;
        if (!Preconditions.areEqual(firmware, ((BluetoothConnect) o).firmware)) return false;
        if (userInitiated != ((BluetoothConnect) o).userInitiated) return false;
        if (systemPaired != ((BluetoothConnect) o).systemPaired) return false;
        if (appPaired != ((BluetoothConnect) o).appPaired) return false;
        return date == ((BluetoothConnect) o).date;
    }

    public String toString() {
        return (new StringBuilder()).append("BluetoothConnect(serial=").append(serial).append(", hwid=").append(hwid).append(", firmware=").append(firmware).append(", userInitiated=").append(userInitiated).append(", systemPaired=").append(systemPaired).append(", appPaired=").append(appPaired).append(", date=").append(date).append(')').toString();
    }
}
