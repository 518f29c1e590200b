/*
 * Represents one scan hit as the device variant of ScanResult2. It carries an address, an optional
 * name, a service list, a service-data map and a monotonic time mark taken at construction.
 * Equality and hashing cover all five fields, so two objects built from identical scan data can
 * still differ by creation time.
 */
package app.bluetooth2;

import java.util.List;
import java.util.Map;

import device.messages.DeviceUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DiscoveredDevice extends ScanResult2 {
    public final String address;
    public final String name;
    public final List services;
    public final Map serviceData;
    public final kotlin.time.TimeMark lastSeen;

    public DiscoveredDevice(String address, String name, List services, Map serviceData) {
        kotlin.time.TimeMark timeMark;
        // The mark is read from the shared source at construction time, so lastSeen records when
        // this object was built, not when it was last updated.
        kotlin.time.TimeSource context = CoroutineDefaults.defaultContext;
        Intrinsics.checkNotNullParameter(context, "<this>");
        timeMark = context.markNow();
        this.address = address;
        this.name = name;
        this.services = services;
        this.serviceData = serviceData;
        this.lastSeen = timeMark;
    }

    @Override
    public final int hashCode() {
        int nameHash = this.name == null ? 0 : this.name.hashCode();
        // Address counts times 31 against the name, and that sum is times 31 again as the seed for
        // the service-list combine.
        int h = (nameHash + this.address.hashCode() * 31) * 31;
        // The running hash seeds the list combine with multiplier 31, folding the service entries
        // in on top of the name and address part.
        int listHash = DeviceUtils.hashCombineList(this.services, h, 31);
        // lastSeen enters the hash, matching equals, so a device re-created later usually hashes
        // differently even with identical scan data.
        return this.lastSeen.hashCode() + (this.serviceData.hashCode() + listHash) * 31;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DiscoveredDevice)) return false;
        DiscoveredDevice that = (DiscoveredDevice) other;
        if (!Intrinsics.areEqual(this.address, that.address)) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.services, that.services)) return false;
        if (!Intrinsics.areEqual(this.serviceData, that.serviceData)) return false;
        if (!Intrinsics.areEqual(this.lastSeen, that.lastSeen)) return false;
        return true;
    }

    @Override
    public final String toString() {
        return "DiscoveredDevice(address=" + this.address + ", name=" + this.name + ", services=" + this.services + ", serviceData=" + this.serviceData + ", lastSeen=" + this.lastSeen + ")";
    }
}
