/*
 * Immutable value holding three capture settings: the hasActiveFlashGroup flag, the flash mode and
 * the hasWbControl flag. Equality, hashing and text all use exactly these three fields.
 */
package app.capture.controls2;

import app.coroutine2.FlashMode;
import kotlin.jvm.internal.Intrinsics;

public final class CaptureConfiguration {
    public final boolean hasActiveFlashGroup;
    public final boolean hasWbControl;
    public final FlashMode mode;

    public CaptureConfiguration(boolean hasActiveFlashGroup, FlashMode mode, boolean hasWbControl) {
        // mode must not be null, and the check throws before any field is assigned; the two
        // booleans need no check.
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.hasActiveFlashGroup = hasActiveFlashGroup;
        this.mode = mode;
        this.hasWbControl = hasWbControl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CaptureConfiguration)) {
            return false;
        }
        CaptureConfiguration captureConfiguration = (CaptureConfiguration)other;
        if (this.hasActiveFlashGroup != captureConfiguration.hasActiveFlashGroup) {
            return false;
        }
        // FlashMode is an enum, because ordinal() and values() are called on it, so identity
        // comparison matches equals here.
        if (this.mode != captureConfiguration.mode) {
            return false;
        }
        return this.hasWbControl == captureConfiguration.hasWbControl;
    }

    @Override
    public final int hashCode() {
        // Example: hasActiveFlashGroup true, mode hash m and hasWbControl false give (1*31 + m)*31
        // + 0 = 961 + 31m.
        return ((this.hasActiveFlashGroup ? 1 : 0) * 31 + this.mode.hashCode()) * 31 + (this.hasWbControl ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "Configuration(hasActiveFlashGroup=" + this.hasActiveFlashGroup + ", mode=" + this.mode + ", hasWbControl=" + this.hasWbControl + ')';
    }
}
