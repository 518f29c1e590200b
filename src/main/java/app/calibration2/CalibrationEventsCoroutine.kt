package app.calibration2

import app.camera.actions.CameraActionHandler
import com.renrirel.capture.calibration.ui.CalibrationFragment

/**
 * Collects the calibration view model's events (navigate, close, contact support, open the
 * control app) into a handler bound to the calibration screen.
 */
suspend fun CalibrationEventsCoroutine(fragment: CalibrationFragment) {
    // Suspends for as long as the screen's scope runs; cancelling it stops the collection.
    fragment.viewModel.events.collect(CameraActionHandler(fragment, 6))
}
