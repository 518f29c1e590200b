/*
 * Picks the animation spec for a transition segment from the ButtonPhase it is heading to: a
 * default SpringSpec for Button, and a 400 ms FastOutSlowIn tween delayed 200 ms for Progress or
 * 100 ms for Done. The single shared instance holds no state, so one object serves every call, and
 * the choice is wrapped in a balanced replaceable group on the given Composer.
 */
package app.ui.button;

import kotlin.NoWhenBranchMatchedException;

import androidx.compose.runtime.Composer;

import j1.u_2;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.SpringSpec;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ButtonBounceSpec extends Lambda implements Function3 {
    public static final ButtonBounceSpec instance = new ButtonBounceSpec();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Object spring;
        Transition.Segment animateFloat = (Transition.Segment) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(animateFloat, "$this$animateFloat");
        Composer composerImpl = composer;
        composerImpl.startReplaceableGroup(633833980);
        // Ordinals follow declaration order in ButtonPhase (0 Button, 1 Progress, 2 Done), so none
        // of the current constants reaches the default branch.
        switch (((ButtonPhase) animateFloat.getTargetState()).ordinal()) {
            case 0:
                spring = new SpringSpec();
                break;
            case 1:
                spring = androidx.compose.animation.core.AnimationSpecKt.tween(400, 200, androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing());
                break;
            case 2:
                spring = androidx.compose.animation.core.AnimationSpecKt.tween(400, 100, androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing());
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        composerImpl.endReplaceableGroup();
        return spring;
    }

    public ButtonBounceSpec() {
        super(3);
    }
}
