/*
 * Holds the views of an onboarding layout with a pager of pages, a page indicator and a button
 * under a constraint-layout root. The constructor only stores the given references without
 * checking them, and getRoot returns that root view.
 */
package onboarding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.renrirel.capture.onboarding.view.ViewPagerIndicator;

public final class OnboardingIndicatorBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The root view.
     */
    public final ConstraintLayout rootView;

    public final Button button;

    /**
     * View Pager indicator
     */
    public final ViewPagerIndicator indicator;

    /**
     * Onboarding pages
     */
    public final ViewPager2 pager;

    public OnboardingIndicatorBinding(
            ConstraintLayout rootView,
            Button button,
            ViewPagerIndicator indicator,
            ViewPager2 pager
    ) {
        this.rootView = rootView;
        this.button = button;
        this.indicator = indicator;
        this.pager = pager;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
