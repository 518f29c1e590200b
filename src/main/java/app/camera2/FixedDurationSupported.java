/*
 * Value type for the FrameDurationSupport case that carries a frame overhead, a frame timestamp
 * delay and a count of frames to skip, compared, hashed and printed field by field.
 */
package app.camera2;

import checks.Preconditions;

import text.Strings;

import timing.Duration;

public final class FixedDurationSupported extends FrameDurationSupport {
    public final Duration frameOverhead;
    public final Duration frameTimestampDelay;
    public final int framesToSkip;

    public FixedDurationSupported(Duration frameOverhead, Duration frameTimestampDelay, int framesToSkip) {
        super();
        // Only frameTimestampDelay is checked for null here; frameOverhead is stored as given.
        Preconditions.checkNotNullParameter(frameTimestampDelay, "frameTimestampDelay");
        this.frameOverhead = frameOverhead;
        this.frameTimestampDelay = frameTimestampDelay;
        this.framesToSkip = framesToSkip;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FixedDurationSupported)) {
            return false;
        }
        FixedDurationSupported fixedDurationSupported = (FixedDurationSupported) other;
        if (!Preconditions.areEqual(this.frameOverhead, fixedDurationSupported.frameOverhead)) {
            return false;
        }
        if (!Preconditions.areEqual(this.frameTimestampDelay, fixedDurationSupported.frameTimestampDelay)) {
            return false;
        }
        return this.framesToSkip == fixedDurationSupported.framesToSkip;
    }

    @Override
    public final int hashCode() {
        // The hash starts at 31 times the overhead's hash, then Strings.combineHash folds in the
        // timestamp delay with multiplier 31, and framesToSkip is added last.
        int hash = frameOverhead.hashCode() * 31;
        int combined = Strings.combineHash(frameTimestampDelay, hash, 31);
        return Integer.hashCode(this.framesToSkip) + combined;
    }

    @Override
    public final String toString() {
        Duration duration = this.frameOverhead;
        Duration duration2 = this.frameTimestampDelay;
        int i = this.framesToSkip;
        // The builder text so far, framesToSkip and ")" are passed to Strings.appendAndClose to
        // finish the string.
        return Strings.appendAndClose(new StringBuilder().append("FixedDurationSupported(frameOverhead=").append(duration)
                .append(", frameTimestampDelay=").append(duration2).append(", framesToSkip="), i, ")");
    }
}
