package app.capture.controls

import com.renrirel.capture.ui.fragments.OnboardingPagerFragment
import kotlinx.coroutines.delay
import onboarding.OnboardingIndicatorBinding

/**
 * Waits 500 ms, then sets the pager's offscreen page limit to the number of onboarding pages
 * so that every page stays laid out.
 */
suspend fun OnboardingPagerLimitCoroutine(
    binding: OnboardingIndicatorBinding,
    fragment: OnboardingPagerFragment
) {
    // Setting the limit is deferred until the delay ends; cancelling the coroutine during the
    // delay leaves the limit unchanged.
    delay(500L)
    binding.pager.setOffscreenPageLimit(fragment.getViewModel().items.size)
}
