/*
 * An immutable message holding an int zoom mode code, printed by name through
 * DeviceUtils.zoomModeName.
 */
package device.messages;

import calibration.CalibrationPhase;
import text.StringHelpers;

/**
 * Zoom mode.
 */
public final class ZoomMode extends DeviceMessage {

    public final int mode;

    public ZoomMode(int mode) {
        this.mode = mode;
    }

    @Override
    public final String toString() {
        // Code 1 prints ZoomManual, 2 prints ZoomAuto, and any other value prints the text "null".
        return StringHelpers.builderOf("ZoomMode(mode=").append(DeviceUtils.zoomModeName(this.mode)).append(")").toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ZoomMode)) return false;

        ZoomMode otherEvent = (ZoomMode) other;

        if (this.mode != otherEvent.mode) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Mode 0 skips CalibrationPhase.hash and hashes to 0. Equal modes still hash alike because
        // the result depends only on the mode.
        int result = this.mode != 0 ? CalibrationPhase.hash(this.mode) : 0;
        return result;
    }
}
