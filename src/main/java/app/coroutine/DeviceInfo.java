/*
 * Mutable record of a device's connection flag, serial, model and firmware, with equality based on
 * these values. A fresh instance starts disconnected, with serial "unknown", DefaultModel and a
 * default firmware version.
 */
package app.coroutine;

import device.messages.DeviceUtils;

import firmware.FirmwareVersion;

import kotlin.jvm.internal.Intrinsics;

import model.DefaultModel;
import devices.DeviceModel;

public final class DeviceInfo {
    public boolean isConnected = false;
    public String serial = "unknown";
    public DeviceModel model = DefaultModel.INSTANCE;
    public FirmwareVersion firmware = new FirmwareVersion("", 0L);

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects hash alike. The
        // connection flag becomes 1 or 0 times 31 before DeviceUtils.mixHash folds in the serial.
        // Because the fields are mutable, changing one after the object is stored in a hash set or
        // used as a map key changes its hash.
        return ((this.model.hashCode() + DeviceUtils.mixHash(this.serial, (this.isConnected ? 1 : 0) * 31, 31)) * 31) + this.firmware.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceInfo)) {
            return false;
        }
        DeviceInfo deviceInfo = (DeviceInfo) obj;
        if (this.isConnected != deviceInfo.isConnected) {
            return false;
        }
        // areEqual accepts null on either side, so a serial, model or firmware set to null
        // compares without throwing.
        return Intrinsics.areEqual(this.serial, deviceInfo.serial) && Intrinsics.areEqual(this.model, deviceInfo.model) && Intrinsics.areEqual(this.firmware, deviceInfo.firmware);
    }

    @Override
    public final String toString() {
        boolean connected = this.isConnected;
        String serialNumber = this.serial;
        DeviceModel deviceModel = this.model;
        FirmwareVersion firmwareVersion = this.firmware;
        StringBuilder sb = new StringBuilder("DeviceInfo(isConnected=");
        sb.append(connected);
        sb.append(", serial=");
        sb.append(serialNumber);
        sb.append(", model=");
        sb.append(deviceModel);
        sb.append(", firmware=");
        sb.append(firmwareVersion);
        sb.append(")");
        return sb.toString();
    }
}
