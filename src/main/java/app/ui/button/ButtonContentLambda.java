package app.ui.button;

import v0.d0;

import w.f0_2;

import zg.r_2;

/**
 * The restart callback stored in a recompose scope. It replays the original call with the captured
 * arguments.
 */
public final class ButtonContentLambda extends lh.j_2 implements kh.e {

    // 0 restarts SimpleButton, anything else restarts ButtonWithColors.
    public final int kind;
    public final q0.l_2 modifier;
    public final kh.a_2 onClick;
    public final boolean enabled;
    public final d0 shape;
    public final t.p_2 border;
    public final c0.k_2 colors;
    public final f0_2 contentPadding;
    public final kh.f_2 content;
    /**
     * The original changed flags. render ORs in bit 1, so on replay ButtonKt treats the defaults
     * as already resolved unless the composer reports otherwise.
     */
    public final int changedFlags;
    public final int changedFlagsExtra;

    @Override
    public final Object z(Object obj, Object obj2) {
        // Both branches are the same. The real dispatch on kind happens in render.
        switch (kind) {
            case 0:
                render((f0.h_2) obj, ((Number) obj2).intValue());
                return r_2.a;
            default:
                render((f0.h_2) obj, ((Number) obj2).intValue());
                return r_2.a;
        }
    }

    public final void render(f0.h_2 composer, int changed) {
        switch (kind) {
            case 0: {
                // The changed | 1 sets the low bit. ButtonKt then skips default resolution and
                // uses the captured, already-resolved values.
                ButtonKt.SimpleButton(onClick, modifier, enabled, shape, border, colors, contentPadding, content, composer, changedFlags | 1, changedFlagsExtra);
                return;
            }
            default: {
                ButtonKt.ButtonWithColors(onClick, modifier, enabled, shape, border, colors, contentPadding, content, composer, changedFlags | 1, changedFlagsExtra);
                return;
            }
        }
    }

    public ButtonContentLambda(kh.a_2 onClick, q0.l_2 modifier, boolean enabled, d0 shape, t.p_2 borderStroke, c0.k_2 buttonColors, f0_2 paddingValues, kh.f_2 content, int changedFlags, int changedFlagsExtra, int kind) {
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
