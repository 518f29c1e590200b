/*
 * Finishes an expandable item's change animation. When the animator ends, it sets the title and
 * light icon visibility from the stored ChangeTransition and restores both views to full opacity.
 * Start, cancel and repeat only check their argument. A cancelled animator still reaches
 * onAnimationEnd, so this final state is applied either way.
 */
package app.capture.controls;

import android.animation.Animator;
import android.widget.TextView;

import com.renrirel.capture.ui.view.CheckableImageView;

import app.ui.binding.ExpandableBinding;
import app.prefs.MathUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TransitionEndListener implements Animator.AnimatorListener {
    public final ExpandableToggleItemBinder holder;
    public final ChangeTransition state;

    public TransitionEndListener(ExpandableToggleItemBinder holder, ChangeTransition state) {
        this.holder = holder;
        this.state = state;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        ExpandableBinding expandableBinding = (ExpandableBinding) this.holder.binding;
        TextView textView = expandableBinding.title;
        Intrinsics.checkNotNullExpressionValue(textView, "title");
        MathUtils.setVisible(textView, this.state.isTitleVisible);
        CheckableImageView checkableImageView = expandableBinding.lightIcon;
        Intrinsics.checkNotNullExpressionValue(checkableImageView, "lightIcon");
        MathUtils.setVisible(checkableImageView, this.state.isLightIconVisible);
        // Alpha is reset after visibility, so a view faded during the animation is fully opaque
        // the next time it is shown.
        expandableBinding.title.setAlpha(1.0f);
        expandableBinding.lightIcon.setAlpha(1.0f);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
