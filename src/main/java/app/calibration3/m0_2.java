/*
 * Gathers static one-line helpers, each of which hands straight on to a library or config call;
 * none of them keeps state, so they can be called from any file in any order.
 */
package app.calibration3;

import androidx.compose.runtime.Composer;
import config.ConfigSelector;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import timing.Duration;

/**
 * Small helpers the calibration, sync and channel files share: a state flow factory, durations in
 * a numbered unit and number formatting.
 */
public final class m0_2 {

    private m0_2() {
    }

    /**
     * A new state flow that starts at value.
     */
    public static MutableStateFlow h(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    /**
     * A duration of value in the unit numbered as in ConfigSelector (1 is nanoseconds, 3 milliseconds).
     */
    public static Duration A0(int value, int unit) {
        // The import of config.ConfigSelector shadows this package's ConfigSelector, so durationOf
        // comes from the config class.
        return ConfigSelector.durationOf(value, unit);
    }

    /**
     * The value printed with the given number of decimals, in the default locale.
     */
    public static String s0(double value, int decimals) {
        // The pattern is built from the count, so s0(3.14159, 2) formats with "%.2f" and gives
        // 3.14, or 3,14 under a comma-decimal default locale; a negative count does not form a
        // valid pattern.
        return String.format("%." + decimals + "f", value);
    }

    /**
     * The app's Compose theme around a screen's content; changed is the caller's change mask, whose
     * content bits are handed on. The first commit's theme was built on Compose Material, which is
     * not on the class path, so the content is shown as it is.
     */
    public static void j(Function2 content, Composer composer, int changed) {
        // No theme wraps the content, so it draws with whatever the caller's composition already
        // provides.
        content.invoke(composer, changed & 14);
    }
}
