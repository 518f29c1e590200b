package message;

import device.messages.DeviceUtils;

import java.util.Arrays;

import checks.Preconditions;

import timing.Duration;

/**
 * Parsed pkc5 message.
 *
 * @param deltaT0 duration
 * @param pddt array of integer
 * @param id0 integer
 * @param idsArray array of integer, IDs
 * @param connectionInterval duration
 */
public final class Pkc5Message {

    public final Duration deltaT0;
    /**
     * Indexed by a response id minus one in EnergyResolver.
     */
    public final int[] pddt;
    public final int id0;
    /**
     * Indexed directly by device id in EnergyResolver.
     */
    public final int[] idsArray;
    public final Duration connectionInterval;
    public static final Companion Companion = new Companion();

    /**
     * Parsed pkc5 message.
     *
     * @param deltaT0 duration
     * @param pddt array of integer
     * @param id0 integer
     * @param idsArray array of integer, IDs
     * @param connectionInterval duration
     */
    public Pkc5Message(Duration deltaT0, int[] pddt, int id0, int[] idsArray, Duration connectionInterval) {
        super();
        this.deltaT0 = deltaT0;
        this.pddt = pddt;
        this.id0 = id0;
        this.idsArray = idsArray;
        this.connectionInterval = connectionInterval;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Pkc5Message)) {
            return false;
        }

        Pkc5Message otherMessage = (Pkc5Message) other;

        if (!Preconditions.areEqual(deltaT0, otherMessage.deltaT0)) {
            return false;
        }

        // Arrays are compared through a helper rather than by reference.
        if (!Preconditions.areEqual(pddt, otherMessage.pddt)) {
            return false;
        }

        if (id0 != otherMessage.id0) {
            return false;
        }

        if (!Preconditions.areEqual(idsArray, otherMessage.idsArray)) {
            return false;
        }

        if (!Preconditions.areEqual(connectionInterval, otherMessage.connectionInterval)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // deltaT0 and connectionInterval are not null-checked, so hashCode throws if either is
        // null.
        int result = deltaT0.hashCode() * 31;
        // Arrays.hashCode hashes contents, consistent with content-based equals.
        result = (Arrays.hashCode(pddt) + result) * 31;
        result = DeviceUtils.hashCombineInt(id0, result, 31);
        result = (Arrays.hashCode(idsArray) + result) * 31;

        return connectionInterval.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Arrays.toString prints contents rather than array identity.
        return "PKC5(deltaT0=" + deltaT0 + ", pddt=" + Arrays.toString(pddt) + ", id0=" + id0 + ", idsArray=" + Arrays.toString(idsArray) + ", connectionInterval=" + connectionInterval + ")";
    }
}
