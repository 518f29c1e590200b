/*
 * Immutable record of a shot as the device reported it, with an id and three durations.
 * SchedulingFlowCollector builds it from a result message, with a and b resolved from energy
 * values and c taken from deltaT0. It then checks their order and slots. Equality, hashing and
 * text form all cover the same four fields.
 */
package app.scheduling;

import hashing.HashCodes;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceShot {
   public final int id;
   public final timing.Duration a;
   public final timing.Duration b;
   public final timing.Duration c;

   public DeviceShot(int id, timing.Duration a, timing.Duration b, timing.Duration c) {
      // Null durations are rejected here, so later code can call their methods without null
      // checks.
      Intrinsics.checkNotNullParameter(a, "a");
      Intrinsics.checkNotNullParameter(b, "b");
      Intrinsics.checkNotNullParameter(c, "c");
      this.id = id;
      this.a = a;
      this.b = b;
      this.c = c;
   }

   @Override
   public final int hashCode() {
      // The id is hashed first, then a, b and c are chained through HashCodes.combine with factor
      // 31. These are the same fields equals compares, so equal shots hash alike.
      int result = Integer.hashCode(this.id) * 31;
      int withA = HashCodes.combine(this.a, result, 31);
      int withB = HashCodes.combine(this.b, withA, 31);
      return this.c.hashCode() + withB;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DeviceShot)) {
         return false;
      } else {
         DeviceShot shot = (DeviceShot)other;
         // The int id is compared first, which is cheap. The durations are then compared in
         // declaration order, and the first mismatch decides.
         if (this.id != shot.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.a, shot.a)) {
            return false;
         } else if (!Intrinsics.areEqual(this.b, shot.b)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.c, shot.c);
         }
      }
   }

   @Override
   public final String toString() {
      int id = this.id;
      timing.Duration a = this.a;
      timing.Duration b = this.b;
      timing.Duration c = this.c;
      // Produces text such as "DeviceShot(id=3, a=…, b=…, c=…)", which the collector's log lambdas
      // may print.
      StringBuilder builder = new StringBuilder("DeviceShot(id=");
      builder.append(id);
      builder.append(", a=");
      builder.append(a);
      builder.append(", b=");
      builder.append(b);
      builder.append(", c=");
      builder.append(c);
      builder.append(")");
      return builder.toString();
   }
}
