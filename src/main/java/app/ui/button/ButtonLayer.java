/*
 * Restart lambda for the animated button: when Compose recomposes this scope, it calls
 * ButtonParts.AnimatedButton again with the phase, click handler, modifier, enabled flag, color,
 * shape, padding and content captured when the scope was created.
 */
package app.ui.button;

import kotlin.Unit;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.Modifier;

import widgets.ButtonParts;

public final class ButtonLayer extends Lambda implements Function2 {
    public final ButtonPhase phase;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final long color;
    public final Shape shape;
    public final PaddingValues contentPadding;
    public final Function3 content;
    public final int changed;
    public final int defaults;

    public ButtonLayer(ButtonPhase buttonPhase, Function0 function0, Modifier modifier, boolean enabled, long color, Shape shape, PaddingValues paddingValues, Function3 function3, int changed, int defaults) {
        super(2);
        this.phase = buttonPhase;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.color = color;
        this.shape = shape;
        this.contentPadding = paddingValues;
        this.content = function3;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composeContext = (Composer) obj;
        ((Number) obj2).intValue();
        ButtonPhase buttonPhase = this.phase;
        Function0 function0 = this.onClick;
        Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        long color = this.color;
        Shape shape = this.shape;
        PaddingValues paddingValues = this.contentPadding;
        // changed | 1 sets the lowest bit of the forwarded change flags, which Compose treats as
        // forcing this call to recompose, and defaults is forwarded exactly as captured.
        ButtonParts.AnimatedButton(buttonPhase, function0, modifier, enabled, color, shape, paddingValues, this.content, composeContext, this.changed | 1, this.defaults);
        return Unit.INSTANCE;
    }
}
