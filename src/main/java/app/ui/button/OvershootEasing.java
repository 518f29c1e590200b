package app.ui.button;

import android.view.animation.OvershootInterpolator;

import s.u_2;

/**
 * Adapts a platform OvershootInterpolator to the easing interface. Its output can exceed 1 near
 * the end.
 */
public final class OvershootEasing implements u_2 {

    public final OvershootInterpolator interpolator;

    @Override
    public final float a(float fraction) {
        return interpolator.getInterpolation(fraction);
    }

    public OvershootEasing(OvershootInterpolator interpolator) {
        this.interpolator = interpolator;
    }
}
