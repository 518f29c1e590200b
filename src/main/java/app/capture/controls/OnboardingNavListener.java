package app.capture.controls;

import com.renrirel.capture.R;
import com.renrirel.capture.ui.fragments.OnboardingIntroFragment;

import helpers.NavHelper;
import navigation.ActionDirection;
import navigation.Destination;
import navigation.Router;
import util.Utils;

import java.util.Objects;

public final class OnboardingNavListener {
    public final OnboardingIntroFragment fragment;

    public OnboardingNavListener(OnboardingIntroFragment introFragment) {
        this.fragment = introFragment;
    }

    // On the first arrival at the intro screen, moves on to the pager; the next arrival resets that.
    public final void onDestinationChanged(Router router, Destination destination) {
        OnboardingIntroFragment onboardingIntroFragment = this.fragment;
        int marker = OnboardingIntroFragment.CLASS_MARKER;
        Utils.checkNotNullParameter(onboardingIntroFragment, "this$0");
        Utils.checkNotNullParameter(router, "<anonymous parameter 0>");
        Utils.checkNotNullParameter(destination, "destination");
        if (destination.id == R.id.onboardingIntroFragment) {
            // The flag flips on each arrival: the first one moves on, the next (coming back to the
            // screen) is let through and resets the flag.
            if (!onboardingIntroFragment.autoNavigated) {
                onboardingIntroFragment.autoNavigated = true;
                Router navController = NavHelper.findNavController(onboardingIntroFragment);
                // Only a non-null check; navigation goes to the pager action.
                Objects.requireNonNull(ItemBinders.Companion);
                navController.navigate(new ActionDirection(R.id.action_to_onboardingPager));
            } else {
                onboardingIntroFragment.autoNavigated = false;
            }
        }
    }
}
