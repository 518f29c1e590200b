/*
 * Picks the animation spec for a transition segment from its target ButtonPhase: a default
 * SpringSpec for Button, a 400 ms FastOutSlowIn tween with no delay for Progress, and the same
 * tween delayed 100 ms for Done. The shared instance holds no state and wraps its choice in a
 * balanced replaceable group on the given Composer.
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

public final class ProgressBounceSpec extends Lambda implements Function3 {
    public static final ProgressBounceSpec instance = new ProgressBounceSpec();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Object spring;
        Transition.Segment animateFloat = (Transition.Segment) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(animateFloat, "$this$animateFloat");
        Composer composerImpl = composer;
        composerImpl.startReplaceableGroup(-487618654);
        // Ordinals follow ButtonPhase order (0 Button, 1 Progress, 2 Done). The result is typed
        // Object because one branch builds a SpringSpec and the others a tween.
        switch (((ButtonPhase) animateFloat.getTargetState()).ordinal()) {
            case 0:
                spring = new SpringSpec();
                break;
            case 1:
                spring = androidx.compose.animation.core.AnimationSpecKt.tween(400, 0, androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing());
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

    public ProgressBounceSpec() {
        super(3);
    }
}
