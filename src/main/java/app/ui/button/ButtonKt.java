/*
 * Two button composables that share one parameter list. Each records three change bits per
 * parameter in dirty and skips its body when nothing changed and the composer allows it. Otherwise
 * it fills defaulted parameters between startDefaults and endDefaults, passes the modifier with
 * minSize through o0_2.e, and calls c7.a_2.d with the flags moved to that call's positions.
 * ButtonWithColors defaults to a BorderStroke and remembers a MutableInteractionSource;
 * SimpleButton defaults the border to null and passes null for the interaction source. Both end by
 * registering a ButtonContentLambda for restarts.
 */
package app.ui.button;

import flow.r1_2;
import flow.s1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import w.o0_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class ButtonKt {
    public static final float smallRadius;
    public static final float padding;
    public static final float minSize;

    static {
        d5.b_2 Center = e2.d_2.u;
        // padding (16) is the default horizontal content padding, and smallRadius (8) doubles as
        // the default vertical padding; minSize (48) goes to o0_2.e with every button's modifier.
        smallRadius = 8;
        minSize = 48;
        padding = 16;
    }

    public static final void ButtonWithColors(
            Function0 onClick,
            androidx.compose.ui.Modifier modifier,
            boolean enabled,
            Shape shape,
            androidx.compose.foundation.BorderStroke borderStroke,
            c0.k_2 buttonColors,
            PaddingValues paddingValues,
            Function3 content,
            Composer composeContext,
            int changed,
            int defaultFlags) {
        androidx.compose.ui.Modifier resolvedModifier;
        int dirty;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer composer = composeContext;
        // This key opens the restart group that endRestartGroup closes below, and both calls run
        // on every path, including the skip path.
        composer.startRestartGroup(-1957713353);
        // dirty keeps three bits per parameter from bit 1 up: onClick 14, modifier 112, enabled
        // 896, shape 7168, border 57344, colors 458752, padding 3670016, content 29360128. Within
        // a slot, 4 means changed and 2 unchanged. A defaulted onClick, modifier, enabled, padding
        // or content takes 6 (for example 48 in the modifier slot), and a slot the caller already
        // set in changed is kept as given.
        if ((defaultFlags & 1) != 0) {
            dirty = changed | 6;
        } else {
            dirty = changed;
            if ((changed & 14) == 0) {
                dirty = changed | (composer.changed(onClick) ? 4 : 2);
            }
        }
        int modifierDefault = defaultFlags & 2;
        if (modifierDefault != 0) {
            dirty = dirty | 48;
        } else if ((changed & 112) == 0) {
            dirty = dirty | (composer.changed(modifier) ? 32 : 16);
        }
        int enabledDefault = defaultFlags & 4;
        if (enabledDefault != 0) {
            dirty = dirty | 384;
        } else if ((changed & 896) == 0) {
            dirty = dirty | (composer.changed(enabled) ? 256 : 128);
        }
        if ((changed & 7168) == 0) {
            // A defaulted shape is recorded as 1024, the unchanged value, rather than 6; its
            // default is read through composer.consume, and its slot is cleared again once filled.
            // Border and colors follow the same pattern.
            dirty = (defaultFlags & 8) != 0 ? dirty | 1024 : dirty | (composer.changed(shape) ? 2048 : 1024);
        }
        if ((changed & 57344) == 0) {
            dirty = (defaultFlags & 16) != 0 ? dirty | 8192 : dirty | (composer.changed(borderStroke) ? 16384 : 8192);
        }
        if ((changed & 458752) == 0) {
            dirty = (defaultFlags & 32) != 0 ? dirty | 65536 : dirty | (composer.changed(buttonColors) ? 131072 : 65536);
        }
        int paddingDefault = defaultFlags & 64;
        if (paddingDefault != 0) {
            dirty = dirty | 1572864;
        } else if ((changed & 3670016) == 0) {
            dirty = dirty | (composer.changed(paddingValues) ? 1048576 : 524288);
        }
        if ((defaultFlags & 128) != 0) {
            dirty = dirty | 12582912;
        } else if ((changed & 29360128) == 0) {
            dirty = dirty | (composer.changed(content) ? 8388608 : 4194304);
        }
        // Skip when no parameter changed and the composer allows skipping.
        if ((23967451 & dirty) == 4793490 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        } else {
            composer.startDefaults();
            // Bit 0 of changed is set when ButtonContentLambda restarts this call. If the
            // composer's defaults are still valid, the defaults group is skipped, and the
            // parameters, already resolved in the earlier pass, are used as passed.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaultFlags & 8) != 0) {
                    // -7169 is ~7168, so this zeroes the shape slot and keeps every other bit; the
                    // next two masks do the same for border and colors.
                    dirty = dirty & -7169;
                }
                if ((defaultFlags & 16) != 0) {
                    dirty = dirty & -57345;
                }
                if ((defaultFlags & 32) != 0) {
                    dirty = dirty & -458753;
                }
                resolvedModifier = modifier;
            } else {
                // Modifier.Companion is the empty modifier, so a defaulted modifier adds nothing
                // of its own before o0_2.e.
                resolvedModifier = modifierDefault != 0 ? androidx.compose.ui.Modifier.Companion : modifier;
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if ((defaultFlags & 8) != 0) {
                    shape = ((r1_2) composer.consume(s1.a)).a;
                    dirty = dirty & -7169;
                }
                if ((defaultFlags & 16) != 0) {
                    c0.a_2 buttonDefaults = c0.a_2.a;
                    float borderWidth = c0.a_2.f;
                    long borderColor = ((c0.e) composer.consume(c0.f_2.a)).j();
                    borderStroke = new androidx.compose.foundation.BorderStroke(borderWidth, new SolidColor(borderColor));
                    dirty = dirty & -57345;
                }
                if ((defaultFlags & 32) != 0) {
                    buttonColors = c0.a_2.a.a(0L, composer, 32768, 15);
                    dirty = dirty & -458753;
                }
                // Default padding is 16 left and right and 8 top and bottom, in
                // PaddingValuesImpl's start, top, end, bottom order.
                if (paddingDefault != 0) {
                    float horizontal = padding;
                    float vertical = smallRadius;
                    paddingValues = new PaddingValuesImpl(horizontal, vertical, horizontal, vertical);
                }
            }
            composer.endDefaults();
            androidx.compose.ui.Modifier sizedModifier = o0_2.e(resolvedModifier, minSize);
            // Shifting by 6 moves each slot up two positions, because c7.a_2.d takes an
            // interaction source and one more argument between enabled and shape. For example, a
            // changed shape sets 2048, which becomes 131072 inside 458752, the sixth position.
            // onClick (14) and enabled (896) keep their places, and the modifier slot is dropped
            // because a new modifier is passed.
            int shifted = dirty << 6;
            int callFlags = shifted & 1879048192
                    | (dirty & 14 | dirty & 896 | shifted & 458752 | shifted & 3670016 | shifted & 29360128 | shifted & 234881024);
            composer.startReplaceableGroup(-1776134358);
            composer.startReplaceableGroup(-492369756);
            // Remembered interaction source for the button.
            Object mutableInteractionSource = composer.rememberedValue();
            // The first pass finds the Empty marker and stores a new MutableInteractionSource;
            // later passes get the same object back, so it survives recomposition. The surrounding
            // replaceable group keeps this slot at a fixed place.
            if (mutableInteractionSource == Composer.Companion.getEmpty()) {
                mutableInteractionSource = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(mutableInteractionSource);
            }
            composer.endReplaceableGroup();
            // The final 0 marks no argument as defaulted. SimpleButton passes 24 (bits 8 and 16)
            // for the two arguments it leaves null, matching this file's defaultFlags convention,
            // where bit 8 is the fourth parameter.
            c7.a_2.d(
                    onClick,
                    sizedModifier,
                    enabled,
                    (androidx.compose.foundation.interaction.MutableInteractionSource) mutableInteractionSource,
                    null,
                    shape,
                    borderStroke,
                    buttonColors,
                    paddingValues,
                    content,
                    composer,
                    callFlags & 14 | callFlags & 112 | callFlags & 896 | callFlags & 7168 | callFlags & 57344 | callFlags & 458752 | callFlags & 3670016 | callFlags & 29360128 | callFlags & 234881024 | callFlags & 1879048192,
                0);
            composer.endReplaceableGroup();
        }
        // endRestartGroup may return null, and then no restart is registered. Otherwise kind 1
        // makes the lambda re-enter ButtonWithColors with the resolved values and the original
        // changed and defaultFlags.
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new ButtonContentLambda(onClick, resolvedModifier, enabled, shape, borderStroke, buttonColors, paddingValues, content, changed, defaultFlags, 1));
        }
    }

    public static final void SimpleButton(
            Function0 onClick,
            androidx.compose.ui.Modifier modifier,
            boolean enabled,
            Shape shape,
            androidx.compose.foundation.BorderStroke borderStroke,
            c0.k_2 buttonColors,
            PaddingValues paddingValues,
            Function3 content,
            Composer composeContext,
            int changed,
            int defaultFlags) {
        androidx.compose.ui.Modifier resolvedModifier;
        int dirty;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer composer = composeContext;
        composer.startRestartGroup(760844997);
        // Same dirty layout and change tests as ButtonWithColors; only the border and colors
        // handling and the final call differ.
        if ((defaultFlags & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (composer.changed(onClick) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int modifierDefault = defaultFlags & 2;
        if (modifierDefault != 0) {
            dirty = dirty | 48;
        } else if ((changed & 112) == 0) {
            dirty = dirty | (composer.changed(modifier) ? 32 : 16);
        }
        int enabledDefault = defaultFlags & 4;
        if (enabledDefault != 0) {
            dirty = dirty | 384;
        } else if ((changed & 896) == 0) {
            dirty = dirty | (composer.changed(enabled) ? 256 : 128);
        }
        if ((changed & 7168) == 0) {
            dirty = (defaultFlags & 8) != 0 ? dirty | 1024 : dirty | (composer.changed(shape) ? 2048 : 1024);
        }
        int borderDefault = defaultFlags & 16;
        if (borderDefault != 0) {
            // A defaulted border takes 24576, value 6 in its slot. Unlike the shape and colors
            // slots, it is never cleared afterwards, and its default is the constant null.
            dirty = dirty | 24576;
        } else if ((changed & 57344) == 0) {
            dirty = dirty | (composer.changed(borderStroke) ? 16384 : 8192);
        }
        if ((changed & 458752) == 0) {
            dirty = (defaultFlags & 0x20) != 0 ? dirty | 0x10000 : dirty | (composer.changed(buttonColors) ? 0x20000 : 0x10000);
        }
        int paddingDefault = defaultFlags & 0x40;
        if (paddingDefault != 0) {
            dirty = dirty | 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty = dirty | (composer.changed(paddingValues) ? 0x100000 : 0x80000);
        }
        if ((defaultFlags & 0x80) != 0) {
            dirty = dirty | 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            dirty = dirty | (composer.changed(content) ? 0x800000 : 0x400000);
        }
        // Skip when no parameter changed and the composer allows skipping.
        if ((0x16db6db & dirty) == 4793490 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        } else {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaultFlags & 8) != 0) {
                    dirty = dirty & -7169;
                }
                if ((0x20 & defaultFlags) != 0) {
                    dirty = dirty & -458753;
                }
                resolvedModifier = modifier;
            } else {
                resolvedModifier = modifierDefault != 0 ? androidx.compose.ui.Modifier.Companion : modifier;
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if ((defaultFlags & 8) != 0) {
                    shape = ((r1_2) composer.consume(s1.a)).a;
                    dirty = dirty & -7169;
                }
                if (borderDefault != 0) {
                    borderStroke = null;
                }
                if ((defaultFlags & 32) != 0) {
                    // The colors default passes a color read through composer.consume as the first
                    // argument and 14 as the last, where ButtonWithColors passes 0L and 15.
                    buttonColors = c0.a_2.a.a(((c0.e) composer.consume(c0.f_2.a)).j(), composer, 32768, 14);
                    dirty = dirty & -458753;
                }
                if (paddingDefault != 0) {
                    float horizontal = padding;
                    float vertical = smallRadius;
                    paddingValues = new PaddingValuesImpl(horizontal, vertical, horizontal, vertical);
                }
            }
            composer.endDefaults();
            androidx.compose.ui.Modifier sizedModifier = o0_2.e(resolvedModifier, minSize);
            // Same two-position shift as ButtonWithColors, but both inserted arguments are null
            // and the final 24 marks them as defaulted. With no remembered value, no extra
            // replaceable group is opened.
            int shifted = dirty << 6;
            c7.a_2.d(
                    onClick,
                    sizedModifier,
                    enabled,
                    null,
                    null,
                    shape,
                    borderStroke,
                    buttonColors,
                    paddingValues,
                    content,
                    composer,
                    dirty & 14 | dirty & 896 | shifted & 458752 | shifted & 3670016 | shifted & 29360128 | shifted & 234881024 | shifted & 1879048192,
                    24);
        }
        // Kind 0 makes the restart lambda re-enter SimpleButton.
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new ButtonContentLambda(onClick, resolvedModifier, enabled, shape, borderStroke, buttonColors, paddingValues, content, changed, defaultFlags, 0));
        }
    }
}
