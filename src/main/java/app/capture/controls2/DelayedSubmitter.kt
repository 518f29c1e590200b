package app.capture.controls2

import app.onboarding.ConnectFlashPage
import app.onboarding.OnboardingManager
import kotlinx.coroutines.delay

/**
 * Shows the connect-flash onboarding page one second after a connected state appears.
 */
@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
private suspend fun List<ConnectionState>.DelayedSubmitter(onboardingManager: OnboardingManager) {
    // On an empty list, or one with no connected state, it returns at once with no delay.
    if (!any { it is ConnectedState }) {
        return
    }

    // A cancellation during this delay means the page is never shown.
    delay(1000L)
    onboardingManager.showPopups(ConnectFlashPage)
}
