/*
 * Immutable pair of a shutter speed bucket and its readout time, with value equality over both
 * fields.
 */
package app.calibration;

import timing.Duration;
import rb.Bucket;
import checks.Preconditions;

public final class ReadoutTime {
    public final Bucket shutterSpeed;
    public final Duration readoutTime;

    public ReadoutTime(Bucket shutterSpeed, Duration readoutTime) {
        // Both values go through checkNotNullParameter before being stored. hashCode relies on
        // them being non-null because it calls hashCode on each directly.
        Preconditions.checkNotNullParameter(shutterSpeed, "shutterSpeed");
        Preconditions.checkNotNullParameter(readoutTime, "readoutTime");
        this.shutterSpeed = shutterSpeed;
        this.readoutTime = readoutTime;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReadoutTime)) {
            return false;
        }
        ReadoutTime other = (ReadoutTime) o;
        if (!Preconditions.areEqual(shutterSpeed, other.shutterSpeed)) {
            return false;
        }
        if (!Preconditions.areEqual(readoutTime, other.readoutTime)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is shutterSpeed hash * 31 + readoutTime hash, wrapping on overflow; hashes 2
        // and 5 give 67.
        int i = shutterSpeed.hashCode() * 31;
        return readoutTime.hashCode() + i;
    }

    @Override
    public final String toString() {
        Bucket shutterSpeed = this.shutterSpeed;
        Duration readoutTime = this.readoutTime;
        return "ReadoutTime(shutterSpeed=" + shutterSpeed + ", readoutTime=" + readoutTime + ")";
    }

}
