/*
 * Maps a capture configuration to one of three temperature sources, passing the scene's auto white
 * balance to each; smart settings give their channels and warmth effect, pro settings their
 * temperatures, with channels added only when the white balance mode is automatic.
 */
package app.colorconfig;

import config.ColorPair;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Picks how the flashes' colour temperatures and the photo's white balance are found for a capture
 * configuration: smart mode, mixed (pro mode with auto white balance) or pro manual.
 */
public final class ColorConfigurationResolver {

    public ColorConfigurationResolver() {
    }

    /**
     * @param configuration the capture configuration (SmartSettings or ProManualSettings).
     * @param ambientWb the camera's auto white balance of the scene.
     * @return the source of the flash temperatures and the user white balance.
     */
    public final FlashTemperatureSource resolve(CaptureConfiguration configuration, ColorPair ambientWb) {
        // Both arguments must be non-null; a null throws before any source is built.
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        Intrinsics.checkNotNullParameter(ambientWb, "ambientWb");
        if (configuration instanceof SmartSettings) {
            SmartSettings smart = (SmartSettings) configuration;
            return new SmartColorConfigurationProvider(smart.channels, smart.warmthEffect, ambientWb);
        }
        if (configuration instanceof ProManualSettings) {
            ProManualSettings pro = (ProManualSettings) configuration;
            // With an auto white balance the photo's balance follows the mix of flashes and ambient
            // light; a manual one is kept as set.
            if (pro.wbMode instanceof AutoWbMode) {
                return new MixedColorConfigurationProvider(pro.channels, pro.temperatures, ambientWb);
            }
            // Any mode other than AutoWbMode lands here and travels with the source, while the
            // channels are dropped.
            return new UserWbTemperatureSource(pro.temperatures, ambientWb, pro.wbMode);
        }
        // CaptureConfiguration permits only these two types, so reaching this throw needs a value
        // outside them.
        throw new NoWhenBranchMatchedException();
    }
}
