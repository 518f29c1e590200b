/*
 * Clears the pager view model's sharing flag when the shared-element enter transition finishes,
 * whether it ends normally or is cancelled.
 */
package androidx.transition;

import com.renrirel.imagegallery.ui.fragments.ImagePagerFragment;

/**
 * Listener of the pager's shared-element enter transition: once it ends or is cancelled, the
 * pager is no longer in transition, so its pages may load their full images.
 */
public final class v0_2 extends TransitionListenerAdapter {
    public final ImagePagerFragment fragment;

    public v0_2(ImagePagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // Both callbacks set the same value, so an interrupted transition does not leave sharing
        // at true.
        this.fragment.getViewModel().sharing.setValue(Boolean.FALSE);
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
        this.fragment.getViewModel().sharing.setValue(Boolean.FALSE);
    }
}
