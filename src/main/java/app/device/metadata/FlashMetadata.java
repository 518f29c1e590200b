/*
 * Describes one flash unit taken from or written to the maker note: its model, firmware version
 * text, and optional energy, duration and colour temperature. Model and version must be non-null,
 * while the other three may be null when the stored record left them out. Value equality and
 * hashing cover all five fields, so two records read from the same note compare equal when every
 * field matches.
 */
package app.device.metadata;

import energy.EnergyValue;

import temperature.Kelvin;

import timing.Duration;

import devices.DeviceModel;

import checks.Preconditions;

import device.messages.DeviceUtils;

public final class FlashMetadata {
    public final DeviceModel model;
    public final String version;
    public final EnergyValue energy;
    public final Duration duration;
    public final Kelvin temperature;

    /**
     * Rejects a null model or version at construction, which lets hashCode dereference both
     * without checks.
     */
    public FlashMetadata(DeviceModel model, String version, EnergyValue energy, Duration duration, Kelvin temperature) {
        Preconditions.checkParameterNotNull(model, "model");
        Preconditions.checkParameterNotNull(version, "version");

        this.model = model;
        this.version = version;
        this.energy = energy;
        this.duration = duration;
        this.temperature = temperature;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof FlashMetadata)) {
            return false;
        }

        FlashMetadata that = (FlashMetadata) other;

        // Fields are compared in declaration order and the first mismatch ends the comparison.
        if (!Preconditions.areEqual(this.model, that.model)) {
            return false;
        }

        if (!Preconditions.areEqual(this.version, that.version)) {
            return false;
        }

        if (!Preconditions.areEqual(this.energy, that.energy)) {
            return false;
        }

        if (!Preconditions.areEqual(this.duration, that.duration)) {
            return false;
        }

        if (!Preconditions.areEqual(this.temperature, that.temperature)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies by 31 before each later field so the same values in different fields give
        // different hashes.
        int result = model.hashCode();

        result = result * 31;
        result = DeviceUtils.hashCombineString(version, result, 31);

        // A null optional field adds 0, so records differing only in which optional field is null
        // can still collide.
        if (energy == null) {
            result += 0;
        } else {
            result += energy.hashCode();
        }

        result = result * 31;
        if (duration == null) {
            result += 0;
        } else {
            result += duration.hashCode();
        }

        result = result * 31;
        if (temperature == null) {
            result += 0;
        } else {
            result += temperature.hashCode();
        }

        return result;
    }

    @Override
    public final String toString() {
        // Builds the text from each field's own toString, with absent values shown as null.
        return "FlashMetadata(model=" + model + ", version=" + version + ", energy=" + energy + ", duration=" + duration + ", temperature=" + temperature + ")";
    }
}
