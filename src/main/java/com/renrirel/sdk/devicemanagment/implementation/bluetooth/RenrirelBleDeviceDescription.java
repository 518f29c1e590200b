/*
 * Describes one BLE flash with two values fixed at construction; getId and getAddress return the
 * same string, so two descriptions with one address share an id whatever their hwid.
 */
package com.renrirel.sdk.devicemanagment.implementation.bluetooth;

/**
 * A known BLE flash: its address and the model code the device reports; its id is the address.
 */
public final class RenrirelBleDeviceDescription implements DeviceDescription {
    public final String address;
    public final int hwid;

    public RenrirelBleDeviceDescription(String address, int hwid) {
        this.address = address;
        this.hwid = hwid;
    }

    @Override
    public String getId() {
        // The connect path adds the scanned address as the connecting id and then keys the new
        // device by this id, so both must agree.
        return address;
    }

    public String getAddress() {
        return address;
    }

    public int getHwid() {
        return hwid;
    }

    @Override
    public String toString() {
        // The text holds both fields, address first.
        return "RenrirelBleDeviceDescription(address=" + address + ", hwid=" + hwid + ")";
    }
}
