/*
 * Immutable value for a Bluetooth device seen during discovery: a required address plus an
 * optional name and model. Equality, hashing and the text form all cover all three fields, so two
 * sightings with the same address but a different name or model count as different values.
 */
package app.devicemanagement;

import devices.DeviceModel;

import kotlin.jvm.internal.Intrinsics;

public final class BleDiscoveredDevice {

    public final String address;

    public final DeviceModel model;

    public final String name;

    /**
     * Only the address is null-checked; name and model are stored as given.
     */
    public BleDiscoveredDevice(String address, String name, DeviceModel model) {
        Intrinsics.checkNotNullParameter(address, "address");
        this.address = address;
        this.name = name;
        this.model = model;
    }

    public final String getAddress() {
        return this.address.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (!(other instanceof BleDiscoveredDevice)) return false;

        BleDiscoveredDevice that = (BleDiscoveredDevice) other;

        if (!Intrinsics.areEqual(this.address, that.address)) return false;

        if (!Intrinsics.areEqual(this.name, that.name)) return false;

        if (!Intrinsics.areEqual(this.model, that.model)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.address.hashCode() * 31;
        String str = this.name;
        // The fields are folded as (address * 31 + name-or-0) * 31 + model, so a null name adds 0
        // and the same fields that equals compares feed the hash.
        return this.model.hashCode() + ((hashCode + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        String str = this.address;
        String str2 = this.name;
        DeviceModel model = this.model;
        StringBuilder sb = new StringBuilder("BleDiscoveredDevice(address=");
        sb.append(str);
        sb.append(", name=");
        sb.append(str2);
        sb.append(", model=");
        sb.append(model);
        sb.append(")");
        return sb.toString();
    }
}
