/*
 * Immutable command holding channels, a scheduled time, an energy and an id, with no flash
 * duration or color temperature; equals and hashCode cover those four fields, and encode calls the
 * inherited buildPacket with type byte 4.
 */
package message;

import core.CommandMessage;

import device.messages.DeviceUtils;

import text.Strings;

import checks.Preconditions;

import timing.Duration;

/**
 * Class for Schedule Normal.
 *
 * @param channels (Byte)
 * @param scheduledTimePD (Duration)
 * @param energy (Int)
 * @param id (Int)
 */
public final class ScheduleNormal extends CommandMessage {

    public final byte channels;
    public final Duration scheduledTimePD;
    public final int energy;
    public final int id;

    /**
     * No argument is checked for null, so scheduledTimePD may be stored as null.
     */
    public ScheduleNormal(byte channels, Duration scheduledTimePD, int energy, int id) {
        super();
        this.channels = channels;
        this.scheduledTimePD = scheduledTimePD;
        this.energy = energy;
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ScheduleNormal)) {
            return false;
        }

        ScheduleNormal otherNormal = (ScheduleNormal) other;

        if (channels != otherNormal.channels) {
            return false;
        }

        if (!Preconditions.areEqual(scheduledTimePD, otherNormal.scheduledTimePD)) {
            return false;
        }

        if (energy != otherNormal.energy) {
            return false;
        }

        if (id != otherNormal.id) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int result = Byte.hashCode(channels) * 31;
        result = Strings.hashCombine(scheduledTimePD, result, 31);
        result = DeviceUtils.hashCombineInt(energy, result, 31);

        // As in the HSS messages, id is added without a final multiply by 31.
        return Integer.hashCode(id) + result;
    }

    @Override
    public final String toString() {
        return "ScheduleNormal(channels=" + channels + ", scheduledTimePD=" + scheduledTimePD + ", energy=" + energy + ", id=" + id + ")";
    }

    @Override
    public final byte[] encode() {
        // The flash duration position gets null and the color temperature position 0, since this
        // message has neither; the second-to-last value is 168 where the HSS messages pass 128.
        return buildPacket(this, (byte) 4, channels, scheduledTimePD, null, energy, 0, id, 0, 168, null);
    }
}
