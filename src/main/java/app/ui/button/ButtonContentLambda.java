/*
 * Holds every argument of one button call so Compose can run that call again when its restart
 * scope is invalidated. ButtonKt builds one at the end of each pass and hands it to updateScope.
 * invoke then calls render, which re-enters SimpleButton when kind is 0 and ButtonWithColors for
 * any other kind. It passes the stored values back with the original flag masks.
 */
package app.ui.button;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ButtonContentLambda extends Lambda implements Function2 {

    // 0 restarts SimpleButton, anything else restarts ButtonWithColors.
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 onClick;
    public final boolean enabled;
    public final Shape shape;
    public final androidx.compose.foundation.BorderStroke border;
    public final c0.k_2 colors;
    public final PaddingValues contentPadding;
    public final Function3 content;
    /**
     * The caller's original changed mask and its default-argument bitmask, passed back unchanged
     * apart from bit 0.
     */
    public final int changedFlags;
    public final int changedFlagsExtra;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                render((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void render(androidx.compose.runtime.Composer composer, int changed) {
        switch (kind) {
            case 0: {
                // ORing in 1 sets bit 0, which the callee reads as a restart: if the composer's
                // defaults are still valid, it skips recomputing them and uses the stored values,
                // which are already the resolved ones.
                ButtonKt.SimpleButton(onClick, modifier, enabled, shape, border, colors, contentPadding, content, composer, changedFlags | 1, changedFlagsExtra);
                return;
            }
            default: {
                ButtonKt.ButtonWithColors(onClick, modifier, enabled, shape, border, colors, contentPadding, content, composer, changedFlags | 1, changedFlagsExtra);
                return;
            }
        }
    }

    public ButtonContentLambda(Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled, Shape shape, androidx.compose.foundation.BorderStroke borderStroke, c0.k_2 buttonColors, PaddingValues paddingValues, Function3 content, int changedFlags, int changedFlagsExtra, int kind) {
        // Arity 2: a Composer and the changed int.
        super(2);
        this.kind = kind;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.border = borderStroke;
        this.colors = buttonColors;
        this.contentPadding = paddingValues;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlagsExtra = changedFlagsExtra;
    }
}
