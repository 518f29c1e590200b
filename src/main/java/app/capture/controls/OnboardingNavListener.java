/*
 * Watches a NavController and acts only on arrivals at the onboarding intro destination, where it
 * flips the fragment's autoNavigated flag. A false flag is set to true and followed by navigation
 * to the onboarding pager. A true flag is set back to false with no navigation, so successive
 * arrivals alternate between moving on and staying.
 */
package app.capture.controls;

import com.renrirel.capture.R;
import com.renrirel.capture.ui.fragments.OnboardingIntroFragment;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import helpers.NavHelper;
import util.Utils;

import java.util.Objects;

public final class OnboardingNavListener implements NavController.OnDestinationChangedListener {
    public final OnboardingIntroFragment fragment;

    public OnboardingNavListener(OnboardingIntroFragment introFragment) {
        this.fragment = introFragment;
    }

    // On the first arrival at the intro screen, moves on to the pager; the next arrival resets that.
    @Override
    public final void onDestinationChanged(NavController router, NavDestination destination, Bundle arguments) {
        OnboardingIntroFragment onboardingIntroFragment = this.fragment;
        int marker = OnboardingIntroFragment.$ENTRY;
        Utils.checkNotNullParameter(onboardingIntroFragment, "this$0");
        Utils.checkNotNullParameter(router, "<anonymous parameter 0>");
        Utils.checkNotNullParameter(destination, "destination");
        // Any other destination leaves autoNavigated unchanged.
        if (destination.getId() == R.id.onboardingIntroFragment) {
            if (!onboardingIntroFragment.autoNavigated) {
                onboardingIntroFragment.autoNavigated = true;
                NavController navController = NavHelper.findNavController(onboardingIntroFragment);
                // Only requires the Companion instance to be non-null; its value is not used.
                Objects.requireNonNull(ItemBinders.Companion);
                navController.navigate(new ActionOnlyNavDirections(R.id.action_to_onboardingPager));
            } else {
                onboardingIntroFragment.autoNavigated = false;
            }
        }
    }
}
