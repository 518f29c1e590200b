/*
 * An immutable device record holding an address, an optional name, a service list, a service-data
 * map and the time mark it was last seen, with value equality and hashing over all five fields.
 */
package app.bluetooth;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import device.messages.DeviceUtils;
import kotlin.time.TimeMark;

public final class DiscoveredDevice {

   public final String address;
   public final String name;
   public final List services;
   public final Map serviceData;
   public final TimeMark lastSeen;

   @Override
   public final int hashCode() {
      // Each field is added and the running total multiplied by 31, address first; a null name
      // counts as 0. For address hash a and name hash n, the total before the services step is
      // (31a + n) * 31. That total and 31 go to DeviceUtils.hashCombineList, and lastSeen is added
      // last with no further multiply.
      int result = this.address.hashCode() * 31;
      String name = this.name;
      int nameHash;
      if (name == null) {
         nameHash = 0;
      } else {
         nameHash = name.hashCode();
      }

      result = (result + nameHash) * 31;
      int servicesHash = DeviceUtils.hashCombineList(this.services, result, 31);
      result = (this.serviceData.hashCode() + servicesHash) * 31;
      return this.lastSeen.hashCode() + result;
   }

   @Override
   public final boolean equals(Object other) {
      // Fields are compared in declaration order with Intrinsics.areEqual, which accepts nulls, so
      // name may be null on either side; because lastSeen is compared too, two records with the
      // same address differ whenever their time marks are unequal.
      if (this == other) {
         return true;
      } else if (!(other instanceof DiscoveredDevice)) {
         return false;
      } else {
         DiscoveredDevice device = (DiscoveredDevice) other;
         if (!Intrinsics.areEqual(this.address, device.address)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, device.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.services, device.services)) {
            return false;
         } else if (!Intrinsics.areEqual(this.serviceData, device.serviceData)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.lastSeen, device.lastSeen);
         }
      }
   }

   @Override
   public final String toString() {
      return "DiscoveredDevice(address=" + this.address + ", name=" + this.name + ", services=" + this.services + ", serviceData=" + this.serviceData + ", lastSeen=" + this.lastSeen + ")";
   }

   /**
    * The list and map are kept as passed, not copied.
    */
   public DiscoveredDevice(String address, String name, List services, Map serviceData, TimeMark lastSeen) {
      this.address = address;
      this.name = name;
      this.services = services;
      this.serviceData = serviceData;
      this.lastSeen = lastSeen;
   }
}
