/*
 * Re-runs ConfigSelector.messageHeader with a captured label, icon and set of flags, as a
 * two-argument composable function.
 */
package app.calibration2;

import androidx.compose.runtime.Composer;
import content.ConfigSelector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposableWrapper extends Lambda implements Function2 {
    public final int labelRes;
    public final int iconRes;
    public final int changed;

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        ConfigSelector.messageHeader(labelRes, iconRes, composer, changed | 1);
        return Unit.INSTANCE;
    }

    public ComposableWrapper(int labelRes, int iconRes, int changed) {
        super(2);
        this.labelRes = labelRes;
        this.iconRes = iconRes;
        this.changed = changed;
    }
}
