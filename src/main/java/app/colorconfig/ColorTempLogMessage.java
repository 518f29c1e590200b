/*
 * Deferred producer of a multi-line log text describing one color-temperature calculation. The
 * constructor captures the flash temperature and tint, the flash light share, the mixed values and
 * the camera temperature; invoke formats them together with values read from the provider when it
 * runs. Building the text only on invoke keeps the string work off the path when the message is
 * not rendered.
 */
package app.colorconfig;

import config.ColorPair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import temperature.Kelvin;
import kotlin.text.StringsKt;

public final class ColorTempLogMessage extends Lambda implements Function0 {
    public final SmartColorConfigurationProvider source;
    public final int flashTemperature;
    public final int flashTint;
    public final float flashPercent;
    public final Kelvin mixedTemperature;
    public final int mixedTint;
    public final Kelvin cameraTemperature;

    @Override
    public final Object invoke() {
        SmartColorConfigurationProvider colorConfigurationResolver = this.source;
        // warmthEffect and ambientWb are read from the provider when invoke runs, not when the
        // lambda is built, so they reflect the provider's state at that moment.
        int i = colorConfigurationResolver.warmthEffect;
        ColorPair ambientWb = colorConfigurationResolver.ambientWb;
        int flashTemperature = this.flashTemperature;
        int flashTint = this.flashTint;
        float flashPercent = this.flashPercent;
        Kelvin mixedTemperature = this.mixedTemperature;
        int mixedTint = this.mixedTint;
        Kelvin cameraTemperature = this.cameraTemperature;
        // The share is printed as a truncated percent, 0.375 giving 37, and the camera line
        // repeats mixedTint as its tint; trimIndent drops the blank first and last lines and the
        // shared indentation.
        return StringsKt.trimIndent("\n                Calculate color temperature with effect: " + i + " and mixed tint\n                Ambient: " + ambientWb + "\n                Flash color temperature: " + flashTemperature + ", tint " + flashTint + "\n                Flash light percent: " + ((int) (flashPercent * 100)) + "\n                Mixed light temperature " + mixedTemperature + " tint " + mixedTint + "\n                Camera color temperature: " + cameraTemperature + ", tint: " + mixedTint + "\n                ");
    }

    /**
     * super(0) declares a function of no arguments, as Function0 requires.
     */
    public ColorTempLogMessage(SmartColorConfigurationProvider smartColorConfigurationProvider, int flashTemperature, int flashTint, float f, Kelvin mixedTemperature, int mixedTint, Kelvin cameraTemperature) {
        super(0);
        this.source = smartColorConfigurationProvider;
        this.flashTemperature = flashTemperature;
        this.flashTint = flashTint;
        this.flashPercent = f;
        this.mixedTemperature = mixedTemperature;
        this.mixedTint = mixedTint;
        this.cameraTemperature = cameraTemperature;
    }
}
