/*
 * Deferred producer of a multi-line log text for a mixed color temperature and tint. The
 * constructor captures the flash settings, extra flash temperatures, the averages, the flash share
 * and the mixed and shifted pairs; invoke reads the ambient pair from the provider and formats
 * everything. The listed temperatures are those of every RestrictionBuilder in flashSettings
 * followed by flashTemperatures, joined into one string.
 */
package app.colorconfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.preview.CaptureStepFunction;
import config.ColorPair;
import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;
import app.energy2.RestrictionBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class MixedTemperatureLogMessage extends Lambda implements Function0 {
    public final MixedColorConfigurationProvider calculator;
    public final List flashTemperatures;
    public final List flashSettings;
    public final int averageTint;
    public final ColorPair shifted;
    public final float flashPercent;
    public final int averageTemperature;
    public final ColorPair mixed;

    @Override
    public final Object invoke() {
        MixedColorConfigurationProvider provider = this.calculator;
        // The ambient pair is read from the provider when invoke runs, not when the message is
        // created.
        ColorPair ambientWb = provider.getAmbientWb();
        List flashSettings = this.flashSettings;
        // Sized to flashSettings, using 10 when its size is unknown; one temperature is taken from
        // each RestrictionBuilder.
        ArrayList temperature = new ArrayList(CollectionUtils.collectionSizeOrDefault(flashSettings, 10));
        Iterator result = flashSettings.iterator();
        while (result.hasNext()) {
            temperature.add(((RestrictionBuilder) result.next()).temperature);
        }
        // plus returns a new list with the settings' temperatures first and then
        // flashTemperatures: two settings and one extra temperature give three entries.
        Iterable temperatures = CollectionsKt.plus(temperature, this.flashTemperatures);
        String result3 = CollectionsKt.joinToString(temperatures, null, null, null, CaptureStepFunction.third, 31);
        int averageTemperature = this.averageTemperature;
        int averageTint = this.averageTint;
        // The share is shown as a truncated percent: 0.6 gives 60, 0.005 gives 0.
        int pecentage = (int) (this.flashPercent * 100);
        ColorPair mixed = this.mixed;
        ColorPair shifted = this.shifted;
        return StringsKt.trimIndent("\n                    Use mixed color temperature and tint\n                    Ambient: " + ambientWb + "\n                    Flash color temperatures and tints: " + result3 + "\n                    Average flash color temperature: " + averageTemperature + ", tint: " + averageTint + "\n                    Flash light percent: " + pecentage + "\n                    Mixed: " + mixed + "\n                    Shifted: " + shifted + "\n                ");
    }

    /**
     * The first list becomes flashSettings and the second flashTemperatures; i and i2 are the
     * average temperature and tint, and the first ColorPair is the mixed value, the second the
     * shifted one.
     */
    public MixedTemperatureLogMessage(MixedColorConfigurationProvider mixedColorConfigurationProvider, List list, List list2, int i, int i2, float f, ColorPair colorPair, ColorPair colorPair2) {
        super(0);
        this.calculator = mixedColorConfigurationProvider;
        this.flashSettings = list;
        this.flashTemperatures = list2;
        this.averageTemperature = i;
        this.averageTint = i2;
        this.flashPercent = f;
        this.mixed = colorPair;
        this.shifted = colorPair2;
    }
}
