/*
 * SessionState variant that holds a settings list. Two instances are equal when their lists are
 * equal element by element, and the hash and text come from that list alone.
 */
package app.capture.controls2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CaptureState extends SessionState {
    public final List settings;

    public CaptureState(List settings) {
        // settings must not be null. The reference is stored as given, so later changes to the
        // list show through equals and hashCode.
        Intrinsics.checkNotNullParameter(settings, "settings");
        this.settings = settings;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CaptureState)) {
            return false;
        }
        CaptureState captureState = (CaptureState)other;
        return Intrinsics.areEqual(this.settings, captureState.settings);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.settings.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Capture(settings=" + this.settings + ")";
    }
}
