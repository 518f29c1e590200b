/*
 * Turns pixel insets into Compose padding by dividing each side by the current screen density.
 * DEFAULT is a static composition local whose initial value comes from
 * DefaultLambdas.INSETS_FACTORY.
 */
package app.insets;

import androidx.compose.ui.platform.CompositionLocalsKt;

import checks.Preconditions;
import lambdas.DefaultLambdas;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.unit.Density;

public abstract class InsetsPaddingKt {

    public static final ProvidableCompositionLocal DEFAULT = CompositionLocalKt.staticCompositionLocalOf(DefaultLambdas.INSETS_FACTORY);

    public static final PaddingValues insetsPadding(Insets insets, Composer context) {

        Preconditions.checkNotNullParameter(insets, "insets");

        Composer composer = (Composer) context;
        Composer activeComposer = composer;
        // The start and end group calls must stay paired around the density read, or the
        // composer's group structure breaks.
        activeComposer.startReplaceableGroup(-3994150);
        Density density = (Density) activeComposer.consume(CompositionLocalsKt.getLocalDensity());
        // An int pixel count divided by a float density gives fractional dp; for example, 42 px at
        // density 2.625 is 16.
        float left = insets.getLeft() / density.getDensity();
        float top = insets.getTop() / density.getDensity();
        float right = insets.getRight() / density.getDensity();
        float bottom = insets.getBottom() / density.getDensity();
        PaddingValues paddingValues = InsetsPaddingValues.paddingOf(left, top, right, bottom);
        activeComposer.endReplaceableGroup();
        return paddingValues;
    }
}
