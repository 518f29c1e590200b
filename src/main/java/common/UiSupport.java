/*
 * Exposes two styleable attribute arrays of R under public constant names, for code that reads
 * these views' attributes.
 */
package common;

import com.renrirel.capture.R;

/**
 * Styleable attribute sets of the onboarding views.
 */
public final class UiSupport {
    public static final int[] VIEW_PAGER_INDICATOR = R.styleable.ViewPagerIndicator;
    public static final int[] MATERIAL_DRAWABLE_VIEW = R.styleable.MaterialDrawableView;

    private UiSupport() {
    }
}
