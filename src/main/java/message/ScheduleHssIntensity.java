/*
 * Immutable command holding channels, a scheduled time, a flash duration, an intensity, a color
 * temperature and an id; it matches ScheduleHssEnergy field for field, and encode calls the
 * inherited buildPacket with type byte 2 instead of 6, so the two encoders differ only in that
 * byte.
 */
package message;

import core.CommandMessage;

import device.messages.DeviceUtils;

import text.Strings;

import checks.Preconditions;

import timing.Duration;

/**
 * Schedule HSS intensity message.
 */
public final class ScheduleHssIntensity extends CommandMessage {

    public final byte channels;
    public final Duration scheduledTimePD;
    public final Duration flashDuration;
    public final int intensity;
    public final int colorTemp;
    public final int id;

    public ScheduleHssIntensity(byte channels, Duration scheduledTimePD, Duration flashDuration, int intensity, int colorTemp, int id) {
        super();
        // flashDuration is the only reference argument checked for null; scheduledTimePD is stored
        // as passed.
        Preconditions.checkNotNull(flashDuration, "flashDuration");
        this.channels = channels;
        this.scheduledTimePD = scheduledTimePD;
        this.flashDuration = flashDuration;
        this.intensity = intensity;
        this.colorTemp = colorTemp;
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ScheduleHssIntensity)) {
            return false;
        }

        // Fields are checked in declaration order, returning false at the first mismatch.
        ScheduleHssIntensity otherHssIntensity = (ScheduleHssIntensity) other;

        if (channels != otherHssIntensity.channels) {
            return false;
        }

        if (!Preconditions.areEqual(scheduledTimePD, otherHssIntensity.scheduledTimePD)) {
            return false;
        }

        if (!Preconditions.areEqual(flashDuration, otherHssIntensity.flashDuration)) {
            return false;
        }

        if (intensity != otherHssIntensity.intensity) {
            return false;
        }

        if (colorTemp != otherHssIntensity.colorTemp) {
            return false;
        }

        if (id != otherHssIntensity.id) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash chains every field that equals compares, threading result and the multiplier 31
        // through each combine helper, so equal objects hash alike.
        int result = Byte.hashCode(channels) * 31;
        result = Strings.hashCombine(scheduledTimePD, result, 31);
        result = Strings.hashCombine(flashDuration, result, 31);
        result = DeviceUtils.hashCombineInt(intensity, result, 31);
        result = DeviceUtils.hashCombineInt(colorTemp, result, 31);

        return Integer.hashCode(id) + result;
    }

    @Override
    public final String toString() {
        return "ScheduleHssIntensity(channels=" + channels + ", scheduledTimePD=" + scheduledTimePD + ", flashDuration=" + flashDuration + ", intensity=" + intensity + ", colorTemp=" + colorTemp + ", id=" + id + ")";
    }

    @Override
    public final byte[] encode() {
        // The last three arguments, 0, 128 and null, are the same ones ScheduleHssEnergy passes.
        return buildPacket(this, (byte) 2, channels, scheduledTimePD, flashDuration, intensity, colorTemp, id, 0, 128, null);
    }
}
