/*
 * Restart lambda that, when Compose recomposes its scope, calls ButtonParts.Checkmark again with
 * the captured color and modifier. It forwards changed with its lowest bit set and defaults as
 * stored; the incoming changed argument is unboxed but not used.
 */
package app.ui.button;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import widgets.ButtonParts;

public final class ColorOverlay extends Lambda implements Function2 {
    public final long color;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public ColorOverlay(long color, Modifier modifier, int changed, int defaults) {
        super(2);
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composeContext = (Composer) obj;
        ((Number) obj2).intValue();
        ButtonParts.Checkmark(this.color, this.modifier, composeContext, this.changed | 1, this.defaults);
        return Unit.INSTANCE;
    }
}
