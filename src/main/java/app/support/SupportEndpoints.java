/*
 * Builds the support address at construction: a host is chosen by CalibrationPhase.ordinal(2),
 * then prefixed with the https scheme and followed by the support path.
 */
package app.support;

import app.gesture.SpecialEffectsUtils;

import kotlin.NoWhenBranchMatchedException;

import text.Strings;

import calibration.CalibrationPhase;

public final class SupportEndpoints {
    public String host;
    public String supportUrl;

    public SupportEndpoints() {
        String str = "";
        // Only ordinals 0 and 1 are handled; any other value throws NoWhenBranchMatchedException,
        // so construction fails before supportUrl is set.
        switch (CalibrationPhase.ordinal(2)) {
            case 0:
                this.host = "stage-edit.vendor.example";
                break;
            case 1:
                this.host = "vendor.example";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        switch (CalibrationPhase.ordinal(2)) {
            case 0:
            case 1:
                str = SpecialEffectsUtils.concat("https://", this.host, "/support/app");
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.supportUrl = str;
    }
}
