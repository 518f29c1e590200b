/*
 * Value type for the FrameDurationSupport case that carries a list of supported frame durations, a
 * frame timestamp delay and a frames-to-skip count, compared, hashed and printed field by field.
 */
package app.camera2;

import java.util.List;

import checks.Preconditions;

import text.Strings;

import timing.Duration;

public final class SpecificDurationsSupported extends FrameDurationSupport {
    public final Duration frameTimestampDelay;
    public final int framesToSkip;
    public final List supportedFrameDurations;

    public SpecificDurationsSupported(List supportedFrameDurations, Duration duration, int framesToSkip) {
        super();
        this.supportedFrameDurations = supportedFrameDurations;
        this.frameTimestampDelay = duration;
        this.framesToSkip = framesToSkip;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpecificDurationsSupported)) {
            return false;
        }
        SpecificDurationsSupported specificDurationsSupported = (SpecificDurationsSupported) other;
        // The list is compared first, then the delay, then framesToSkip; the first mismatch
        // returns false.
        if (!Preconditions.areEqual(this.supportedFrameDurations, specificDurationsSupported.supportedFrameDurations)) {
            return false;
        }
        if (!Preconditions.areEqual(this.frameTimestampDelay, specificDurationsSupported.frameTimestampDelay)) {
            return false;
        }
        return this.framesToSkip == specificDurationsSupported.framesToSkip;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the list's hash, then Strings.combineHash folds in the delay with
        // multiplier 31, then framesToSkip is added. This covers the same three fields that equals
        // checks.
        int hash = supportedFrameDurations.hashCode() * 31;
        int combined = Strings.combineHash(frameTimestampDelay, hash, 31);
        return Integer.hashCode(this.framesToSkip) + combined;
    }

    @Override
    public final String toString() {
        List list = this.supportedFrameDurations;
        Duration duration = this.frameTimestampDelay;
        int i = this.framesToSkip;
        // Strings.appendAndClose receives the built prefix, framesToSkip and ")" to finish the
        // text.
        return Strings.appendAndClose(new StringBuilder().append("SpecificDurationsSupported(supportedFrameDurations=").append(list)
                .append(", frameTimestampDelay=").append(duration).append(", framesToSkip="), i, ")");
    }
}
