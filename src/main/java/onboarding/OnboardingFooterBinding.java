/*
 * Holds the views of a footer layout: a constraint-layout root, three nested placement-page
 * bindings and a next button. The constructor stores each reference as given, without lookups or
 * null checks, and getRoot returns the stored root so the footer can be handled as one view.
 */
package onboarding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class OnboardingFooterBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The root view.
     */
    public final ConstraintLayout rootView;

    /**
     * First placement page
     */
    public final PlacementPageBinding pageOne;

    /**
     * Second placement page
     */
    public final PlacementPageBinding pageTwo;

    /**
     * Third placement page
     */
    public final PlacementPageBinding pageThree;

    public final Button nextButton;

    public OnboardingFooterBinding(
            ConstraintLayout rootView,
            PlacementPageBinding pageOne,
            PlacementPageBinding pageTwo,
            PlacementPageBinding pageThree,
            Button nextButton
    ) {
        this.rootView = rootView;
        this.pageOne = pageOne;
        this.pageTwo = pageTwo;
        this.pageThree = pageThree;
        this.nextButton = nextButton;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

}
