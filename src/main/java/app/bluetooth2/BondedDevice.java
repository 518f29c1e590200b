/*
 * An immutable value holding a bonded device's address and optional name, compared and hashed on
 * both fields together.
 */
package app.bluetooth2;

import kotlin.jvm.internal.Intrinsics;

public final class BondedDevice {
    public final String address;
    public final String name;

    public BondedDevice(String address, String name) {
        this.address = address;
        this.name = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BondedDevice)) return false;
        BondedDevice that = (BondedDevice) other;
        if (!Intrinsics.areEqual(this.address, that.address)) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int nameHash = this.name == null ? 0 : this.name.hashCode();
        // Hashing needs a non-null address, while a null name hashes as 0; equals treats two null
        // names as equal, so such devices still hash alike.
        return nameHash + this.address.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "BondedDevice(address=" + this.address + ", name=" + this.name + ")";
    }
}
