/*
 * Turns a flash command into a scheduled queue entry and tracks the recharge time the command
 * causes. sendCommand offers the command, tagged with this channel's rechargeCount and the
 * timestamp, to the SchedulingQueue held in the capability's repository. It then scales the
 * channel's base recharge duration by charger speed and energy share. A long enough result marks
 * the capability as recharging and launches a DelayedReleaseRoutine in the capability's scope.
 * Recharge tracking runs whether or not the queue accepted the command.
 */
package app.flash2;

import java.util.Objects;
import java.util.Set;

import app.colorconfig.CommandTarget;
import energy.EnergyModel;
import app.devices.Device;
import app.energy.EnergyUsageTracker;
import app.energy2.EnergyBands;
import app.energy2.RestrictionBuilder;
import app.flashscheduling.DelayedReleaseRoutine;
import sync.SourceItem;
import device.messages.HssPercentage;
import app.scheduling.SchedulingCommand;
import app.scheduling.SchedulingQueue;
import text.Strings;
import checks.Preconditions;
import config.ConfigSelector;
import scopes.CoroutineScopes;
import timing.Duration;

/**
 * Sends scheduled flash commands for one channel of a flash.
 */
public final class FlashCommandSender implements CommandTarget {
    public final Device device;
    public final FlashController flash;
    public final EnergyBands characteristics;
    public final SourceItem flashSchedulingCapability;
    /**
     * Built as device name, underscore and rechargeCount; for example, device id A1 with
     * rechargeCount 2 gives A1_2.
     */
    public final String channelKey;

    public FlashCommandSender(Device device, FlashController flash, EnergyBands characteristics, SourceItem flashSchedulingCapability) {
        Preconditions.checkNotNullParameter(device, "device");
        Preconditions.checkNotNullParameter(flash, "flash");
        Preconditions.checkNotNullParameter(characteristics, "characteristics");
        Preconditions.checkNotNullParameter(flashSchedulingCapability, "flashSchedulingCapability");
        this.device = device;
        this.flash = flash;
        this.characteristics = characteristics;
        this.flashSchedulingCapability = flashSchedulingCapability;
        this.channelKey = flash.getDeviceName() + "_" + characteristics.rechargeCount;
    }

    public final boolean sendCommand(Duration timestamp, RestrictionBuilder parameters) {
        Preconditions.checkNotNullParameter(timestamp, "timestamp");
        Preconditions.checkNotNullParameter(parameters, "parameters");
        SourceItem capability = this.flashSchedulingCapability;
        EnergyBands channel = this.characteristics;
        Objects.requireNonNull(capability);
        Preconditions.checkNotNullParameter(channel, "channel");
        Object commandSink = capability.repository;
        Set channels = CoroutineScopes.setOf(channel.rechargeCount);
        EnergyModel command = parameters.state;
        // The repository must be a SchedulingQueue, or this cast throws ClassCastException before
        // anything is queued.
        SchedulingQueue scheduler = (SchedulingQueue) commandSink;
        Objects.requireNonNull(scheduler);
        Preconditions.checkNotNullParameter(command, "command");
        // The boolean from offer is kept and returned unchanged at the end, after the recharge
        // handling.
        boolean accepted = scheduler.commands.offer(new SchedulingCommand(channels, command, timestamp));
        EnergyUsageTracker tracker = channel.rechargeTimeProvider;
        Duration baseDuration = tracker.settings;
        // The charger speed selects a factor of 1, 2 or 4 for the recharge duration.
        int ordinal = ((HssPercentage) tracker.rounding.getValue()).ordinal();
        double multiplier;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    // Any charger speed past the third constant is rejected with
                    // NoWhenBranchMatchedException, so nothing is tracked for it.
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                multiplier = 4.0;
            } else {
                multiplier = 2.0;
            }
        } else {
            multiplier = 1.0;
        }
        // The energy in stops below the top of the channel's range, 2^stops, is its share of the top
        // energy (parameters.range); example: base 100 ms, factor 2, one stop down gives 100 ms.
        Duration scaled = baseDuration.times(multiplier).times(parameters.range.getValue());
        // Only durations strictly above the ConfigSelector.scaledDuration(10, 3) threshold start
        // the release routine; an equal duration does not.
        if (scaled.compareTo(ConfigSelector.scaledDuration(10, 3)) > 0) {
            // isRecharging is set to true before the release routine is launched, so it is already
            // true when that routine can first run.
            capability.isRecharging.setValue(Boolean.TRUE);
            CoroutineScopes.launch(capability.scope, null, 0, new DelayedReleaseRoutine(scaled, capability, null), 3);
        }
        return accepted;
    }
}
