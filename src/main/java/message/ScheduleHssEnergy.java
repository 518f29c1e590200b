/*
 * Immutable command holding channels, a scheduled time, a flash duration, an energy level, a color
 * temperature and an id; equals and hashCode cover all six fields, and encode hands them to the
 * inherited buildPacket with type byte 6. It mirrors ScheduleHssIntensity field for field,
 * differing only in naming the fourth value energy and in that type byte.
 */
package message;

import core.CommandMessage;

import device.messages.DeviceUtils;

import text.Strings;

import checks.Preconditions;

import timing.Duration;

/**
 * Schedule HSS energy message.
 */
public final class ScheduleHssEnergy extends CommandMessage {

    public final byte channels;
    public final Duration scheduledTimePD;
    public final Duration flashDuration;
    public final int energy;
    public final int colorTemp;
    public final int id;

    public ScheduleHssEnergy(byte channels, Duration scheduledTimePD, Duration flashDuration, int energy, int colorTemp, int id) {
        super();
        // Only flashDuration is checked for null; scheduledTimePD is stored as passed.
        Preconditions.checkNotNull(flashDuration, "flashDuration");

        this.channels = channels;
        this.scheduledTimePD = scheduledTimePD;
        this.flashDuration = flashDuration;
        this.energy = energy;
        this.colorTemp = colorTemp;
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ScheduleHssEnergy)) {
            return false;
        }

        ScheduleHssEnergy otherHssEnergy = (ScheduleHssEnergy) other;

        if (channels != otherHssEnergy.channels) {
            return false;
        }

        if (!Preconditions.areEqual(scheduledTimePD, otherHssEnergy.scheduledTimePD)) {
            return false;
        }

        if (!Preconditions.areEqual(flashDuration, otherHssEnergy.flashDuration)) {
            return false;
        }

        if (energy != otherHssEnergy.energy) {
            return false;
        }

        if (colorTemp != otherHssEnergy.colorTemp) {
            return false;
        }

        if (id != otherHssEnergy.id) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int hash = Byte.hashCode(channels) * 31;
        hash = Strings.hashCombine(scheduledTimePD, hash, 31);
        hash = Strings.hashCombine(flashDuration, hash, 31);
        hash = DeviceUtils.hashCombineInt(energy, hash, 31);
        hash = DeviceUtils.hashCombineInt(colorTemp, hash, 31);

        // id is added last without a further multiply by 31, so the running value from the earlier
        // fields already carries the final factor.
        return Integer.hashCode(id) + hash;
    }

    @Override
    public final String toString() {
        return "ScheduleHssEnergy(channels=" + channels + ", scheduledTimePD=" + scheduledTimePD + ", flashDuration=" + flashDuration + ", energy=" + energy + ", colorTemp=" + colorTemp + ", id=" + id + ")";
    }

    @Override
    public final byte[] encode() {
        // After the six fields, buildPacket gets 0, 128 and null; ScheduleHssIntensity passes the
        // same trailing values with type byte 2.
        return buildPacket(this, (byte) 6, channels, scheduledTimePD, flashDuration, energy, colorTemp, id, 0, 128, null);
    }
}
