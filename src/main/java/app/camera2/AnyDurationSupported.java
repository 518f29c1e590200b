/*
 * Value type for the FrameDurationSupport case that carries a frame timestamp delay and a count of
 * frames to skip. It offers field-wise equality, hashing and a text form, and equal instances hash
 * alike because equals and hashCode use the same two fields.
 */
package app.camera2;

import checks.Preconditions;

import timing.Duration;

public final class AnyDurationSupported extends FrameDurationSupport {
    public final Duration frameTimestampDelay;
    public final int framesToSkip;

    public AnyDurationSupported(Duration duration, int framesToSkip) {
        super();
        this.frameTimestampDelay = duration;
        this.framesToSkip = framesToSkip;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnyDurationSupported)) {
            return false;
        }
        AnyDurationSupported anyDurationSupported = (AnyDurationSupported) other;
        if (!Preconditions.areEqual(this.frameTimestampDelay, anyDurationSupported.frameTimestampDelay)) {
            return false;
        }
        return this.framesToSkip == anyDurationSupported.framesToSkip;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the delay's hash plus framesToSkip; a delay hash of 10 with 2
        // frames to skip gives 312.
        int hash = frameTimestampDelay.hashCode() * 31;
        return Integer.hashCode(this.framesToSkip) + hash;
    }

    @Override
    public final String toString() {
        Duration duration = this.frameTimestampDelay;
        int i = this.framesToSkip;
        return "AnyDurationSupported(frameTimestampDelay=" + duration + ", framesToSkip=" + i + ")";
    }
}
