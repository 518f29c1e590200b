/*
 * Picks the tween for one transition segment from its target ButtonPhase. Every phase gets a 400
 * ms FastOutSlowIn tween, delayed 100 ms for Button and Done and 200 ms for Progress. The shared
 * instance holds no state, and the choice is wrapped in a balanced replaceable group on the given
 * Composer, so any segment can use the same object.
 */
package app.ui.button;

import kotlin.NoWhenBranchMatchedException;

import androidx.compose.runtime.Composer;

import j1.u_2;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TweenSpec;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ButtonOpacitySpec extends Lambda implements Function3 {
    public static final ButtonOpacitySpec instance = new ButtonOpacitySpec();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        TweenSpec spec;
        Transition.Segment animateFloat = (Transition.Segment) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(animateFloat, "$this$animateFloat");
        Composer composerImpl = composer;
        composerImpl.startReplaceableGroup(938574512);
        // Ordinal 0 is Button, 1 Progress and 2 Done, following ButtonPhase's declaration order;
        // none of the current constants reaches the default branch.
        switch (((ButtonPhase) animateFloat.getTargetState()).ordinal()) {
            case 0:
                spec = androidx.compose.animation.core.AnimationSpecKt.tween(400, 100, androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing());
                break;
            case 1:
                spec = androidx.compose.animation.core.AnimationSpecKt.tween(400, 200, androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing());
                break;
            case 2:
                spec = androidx.compose.animation.core.AnimationSpecKt.tween(400, 100, androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing());
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        composerImpl.endReplaceableGroup();
        return spec;
    }

    public ButtonOpacitySpec() {
        super(3);
    }
}
