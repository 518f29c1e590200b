/*
 * Immutable description of how the preview is rendered: a tone curve, an exposure offset relative
 * to auto-exposure, and a white-balance mode. Equality and hashing cover all three fields, so two
 * settings match only when every part matches.
 */
package app.camera3;

import checks.Preconditions;
import device.messages.DeviceUtils;
import imaging.ToneCurve;

public final class PreviewSettings {
    public final ToneCurve toneCurve;
    /**
     * Offset of the user's exposure from the auto-exposure value; not checked or clamped here.
     */
    public final double userToAutoExposureDiff;
    public final WhiteBalance whiteBalance;
    public PreviewSettings(ToneCurve toneCurve, double userToAutoExposureDiff, WhiteBalance whiteBalance) {
        Preconditions.checkNotNullParameter(toneCurve, "toneCurve");
        Preconditions.checkNotNullParameter(whiteBalance, "whiteBalance");
        this.toneCurve = toneCurve;
        this.userToAutoExposureDiff = userToAutoExposureDiff;
        this.whiteBalance = whiteBalance;
    }

    @Override
    public int hashCode() {
        // Fold in equals order: tone curve times 31, combined with the exposure double, plus the
        // white-balance hash.
        return this.whiteBalance.hashCode() + DeviceUtils.hashCombineDouble(this.userToAutoExposureDiff, this.toneCurve.hashCode() * 31, 31);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreviewSettings)) {
            return false;
        }
        PreviewSettings previewSettings = (PreviewSettings) other;
        if (!Preconditions.areEqual(this.toneCurve, previewSettings.toneCurve)) {
            return false;
        }
        if (!Preconditions.areEqual(this.userToAutoExposureDiff, previewSettings.userToAutoExposureDiff)) {
            return false;
        }
        // ManualWhiteBalance compares by configuration, but AutoWhiteBalance defines no equals of
        // its own, so settings stay comparable only when they share the same auto instance, such
        // as AutoWhiteBalance.INSTANCE.
        if (!Preconditions.areEqual(this.whiteBalance, previewSettings.whiteBalance)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "PreviewSettings(toneCurve=" + this.toneCurve + ", userToAutoExposureDiff=" + this.userToAutoExposureDiff + ", whiteBalance=" + this.whiteBalance + ")";
    }
}
