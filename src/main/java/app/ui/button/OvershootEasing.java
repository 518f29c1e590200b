/*
 * Adapts an Android OvershootInterpolator to Compose's Easing: transform forwards each fraction to
 * getInterpolation and returns the result unchanged.
 */
package app.ui.button;

import android.view.animation.OvershootInterpolator;

import androidx.compose.animation.core.Easing;

public final class OvershootEasing implements Easing {

    public final OvershootInterpolator interpolator;

    @Override
    public final float transform(float fraction) {
        return interpolator.getInterpolation(fraction);
    }

    public OvershootEasing(OvershootInterpolator interpolator) {
        this.interpolator = interpolator;
    }
}
