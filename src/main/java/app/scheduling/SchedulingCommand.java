/*
 * Immutable message asking for a flash: a set of channels, an EnergyModel command and the
 * timestampCD duration. SchedulingFlowCollector's command branch unpacks these three fields and
 * passes them to ShotScheduler.scheduleFlash. Equality and hashing cover all three fields.
 */
package app.scheduling;

import energy.EnergyModel;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class SchedulingCommand {
   public final Set channels;
   public final EnergyModel command;
   public final timing.Duration timestampCD;

   public SchedulingCommand(Set channels, EnergyModel command, timing.Duration timestampCD) {
      // Only timestampCD is checked for null. hashCode calls hashCode on channels and command
      // directly, so both must be non-null before hashing.
      Intrinsics.checkNotNullParameter(timestampCD, "timestampCD");
      this.channels = channels;
      this.command = command;
      this.timestampCD = timestampCD;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SchedulingCommand)) {
         return false;
      } else {
         SchedulingCommand command = (SchedulingCommand)other;
         if (!Intrinsics.areEqual(this.channels, command.channels)) {
            return false;
         } else if (!Intrinsics.areEqual(this.command, command.command)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.timestampCD, command.timestampCD);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The three hashes are combined with factor 31. Example: hashes 1, 2 and 3 give
      // (1·31+2)·31+3 = 1026.
      return (this.channels.hashCode() * 31 + this.command.hashCode()) * 31 + this.timestampCD.hashCode();
   }

   @Override
   public final String toString() {
      Set channels = this.channels;
      EnergyModel command = this.command;
      timing.Duration timestampCD = this.timestampCD;
      // Text form is "SchedulingCommand(channels=…, command=…, timestampCD=…)".
      StringBuilder builder = new StringBuilder("SchedulingCommand(channels=");
      builder.append(channels);
      builder.append(", command=");
      builder.append(command);
      builder.append(", timestampCD=");
      builder.append(timestampCD);
      builder.append(")");
      return builder.toString();
   }
}
