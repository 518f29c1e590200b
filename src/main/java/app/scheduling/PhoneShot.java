/*
 * Immutable record of a shot the phone sent: its id, the shot time, the a start time and the b
 * sent time. SchedulingFlowCollector finds it by id when a device result arrives. It then feeds
 * shotTime and bSentTime into calibration and compares aStartTime with the calibrated latency.
 * Unlike DeviceShot, the constructor does not check for null.
 */
package app.scheduling;

import hashing.HashCodes;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneShot {
   public final int id;
   public final timing.Duration shotTime;
   public final timing.Duration aStartTime;
   public final timing.Duration bSentTime;

   public PhoneShot(int id, timing.Duration shotTime, timing.Duration aStartTime, timing.Duration bSentTime) {
      this.id = id;
      this.shotTime = shotTime;
      this.aStartTime = aStartTime;
      this.bSentTime = bSentTime;
   }

   @Override
   public final int hashCode() {
      // Chains id, shotTime and aStartTime through HashCodes.combine, then adds bSentTime's own
      // hash. bSentTime must be non-null for hashing to work.
      int result = Integer.hashCode(this.id) * 31;
      int withShotTime = HashCodes.combine(this.shotTime, result, 31);
      int withStartTime = HashCodes.combine(this.aStartTime, withShotTime, 31);
      return this.bSentTime.hashCode() + withStartTime;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PhoneShot)) {
         return false;
      } else {
         PhoneShot shot = (PhoneShot)other;
         // Id first, then the three times in declaration order. areEqual treats two nulls as
         // equal.
         if (this.id != shot.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.shotTime, shot.shotTime)) {
            return false;
         } else if (!Intrinsics.areEqual(this.aStartTime, shot.aStartTime)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.bSentTime, shot.bSentTime);
         }
      }
   }

   @Override
   public final String toString() {
      int id = this.id;
      timing.Duration shotTime = this.shotTime;
      timing.Duration aStartTime = this.aStartTime;
      timing.Duration bSentTime = this.bSentTime;
      // Text form "PhoneShot(id=…, shotTime=…, …)". ShotFormatters may use it when listing known
      // shots.
      StringBuilder builder = new StringBuilder("PhoneShot(id=");
      builder.append(id);
      builder.append(", shotTime=");
      builder.append(shotTime);
      builder.append(", aStartTime=");
      builder.append(aStartTime);
      builder.append(", bSentTime=");
      builder.append(bSentTime);
      builder.append(")");
      return builder.toString();
   }
}
