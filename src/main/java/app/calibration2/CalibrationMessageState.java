/*
 * Calibration step shown as a message: title, icon and message resource ids, plus one primary
 * button and an optional secondary one.
 */
package app.calibration2;

public abstract class CalibrationMessageState extends CalibrationStep {
    public final int titleRes;
    public final int iconRes;
    public final int messageRes;
    public final ButtonModel primaryButton;
    public final ButtonModel secondaryButton;

    public CalibrationMessageState(int i, int i2, int i3, ButtonModel buttonModel) {
        // The four-argument form leaves secondaryButton null, so readers of this state must allow
        // for a missing second button.
        this(i, i2, i3, buttonModel, null);
    }

    public CalibrationMessageState(int i, int i2, int i3, ButtonModel buttonModel, ButtonModel buttonModel2) {
        this.titleRes = i;
        this.iconRes = i2;
        this.messageRes = i3;
        this.primaryButton = buttonModel;
        this.secondaryButton = buttonModel2;
    }
}
