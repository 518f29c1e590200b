/*
 * Reads the setting of every frame in an active session and, for each setting kind found, asks the
 * onboarding manager for the matching pages; other session states show nothing.
 */
package app.capture.controls2

import ui.control.ControlType
import ui.control.SwitchType
import ui.control.ValueAbsent
import ui.control.ValueType
import app.onboarding.AutoManualControlPage
import app.onboarding.CameraControlsPage
import app.onboarding.ContrastPage
import app.onboarding.FlashControlsPage
import app.onboarding.WarmthPage
import kotlinx.coroutines.delay

/**
 * After a short delay, shows the onboarding pages matching the setting kinds of the active session.
 */
@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
private suspend fun CaptureControlsViewModel.BatchDispatcher(sessionState: SessionState) {
    // The one-second wait comes before the state check, so even a non-active state takes the full
    // delay.
    delay(1000L)

    if (sessionState !is ActiveState) {
        return
    }

    val camSettings = sessionState.frames.map {
        it.settings.settings
    }

    val onBoardingManager = onboardingManager

    // The checks are independent, so a session holding a switch and a value setting shows
    // FlashControlsPage, then ContrastPage and WarmthPage.
    if (camSettings.any { it is SwitchType }) {
        onBoardingManager.showPopups(FlashControlsPage)
    }

    if (camSettings.any { it is ControlType }) {
        onBoardingManager.showPopups(CameraControlsPage)
    }

    if (camSettings.any { it is ValueAbsent }) {
        onBoardingManager.showPopups(AutoManualControlPage)
    }

    if (camSettings.any { it is ValueType }) {
        onBoardingManager.showPopups(ContrastPage, WarmthPage)
    }
}
