/*
 * INSTANCE is the same object that ToneCurve.DEFAULT refers to when this class initializes, not a
 * copy of it.
 */
package defaults;

import imaging.ToneCurve;

/**
 * The flash feature's default setting: the linear tone curve, which the preview starts from
 * (ExposureFlowProcessor reads the setting stream as tone curves).
 */
public final class SettingDefault {
    public static final ToneCurve INSTANCE = ToneCurve.DEFAULT;

    private SettingDefault() {
    }
}
