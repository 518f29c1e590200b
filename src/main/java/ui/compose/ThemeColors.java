/*
 * Both methods read the Color provided through j_2.a inside their own replaceable group. b returns
 * that colour's raw long. a also reads the e from f_2.a and picks one of three e0.x_2 constants.
 */
package ui.compose;

import flow.e;
import flow.f_2;
import flow.j_2;

import app.capture.pipeline.h_2;
import app.capture.pipeline.w_2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.graphics.Color;

/**
 * Supplies a colour and an alpha set, both derived from the current content colour.
 */
public final class ThemeColors implements w_2 {

    public static final ThemeColors INSTANCE = new ThemeColors();

    @Override
    public final h_2 a(final Composer extraStartOffset) {
        final Composer composerImpl = extraStartOffset;
        // Each fixed-key start must be matched by endReplaceableGroup before returning, which is
        // why the result is computed into a local first.
        composerImpl.startReplaceableGroup(-157876708);
        long property = ((Color) composerImpl.consume(j_2.a)).a;
        // If m() on the consumed e is true, the choice is e0.x_2.b when c7.a_2.S of the colour
        // exceeds 0.5 and e0.x_2.c otherwise; if it is false, the choice is e0.x_2.d.
        final h_2 invoke = ((e) composerImpl.consume(f_2.a)).m() ? ((c7.a_2.S(property) > 0.5d) ? e0.x_2.b : e0.x_2.c) : e0.x_2.d;
        composerImpl.endReplaceableGroup();
        return invoke;
    }

    @Override
    public final long b(final Composer extraStartOffset) {
        final Composer composerImpl = extraStartOffset;
        composerImpl.startReplaceableGroup(-533032809);
        long invoke = ((Color) composerImpl.consume(j_2.a)).a;
        composerImpl.endReplaceableGroup();
        return invoke;
    }


}
