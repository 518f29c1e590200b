package app.capture.controls

import app.camera.actions.CameraActionHandler
import onboarding.PlacementPageBinding
import app.flow2.OnboardingUiState

/**
 * Collects the state's flow into a handler that updates the placement page binding.
 */
suspend fun DataSourceCollectCoroutine(
    uiState: OnboardingUiState,
    self: PlacementPageBinding
) {
    // Collecting suspends until the flow completes, so this function returns only then or on
    // cancellation.
    uiState.isOnFlow.collect(CameraActionHandler(self, 14))
}
