/*
 * Runs up to three calibration stages in a fixed order: scheduling, then camera, then sync. Each
 * stage runs only if its flag is set on the request, and the stages publish progress through one
 * text flow held in the view model's state. When a stage finishes, its flag is cleared on a local
 * copy of the request. If a later step throws, the retry callback passed to mapErrorToState
 * therefore restarts only the stages not yet done. On success it writes the app version, saves
 * calibration state and sets the finished state.
 */
package app.calibration2

import app.logging.FeatureLogger
import app.logging.LogLevel
import com.renrirel.capture.calibration.FeatureCalibration
import kotlinx.coroutines.flow.MutableStateFlow
import app.calibration2.DoneState as FinishedState
import app.calibration2.ProgressState as PerformingState

class CalibrationRunner(private val viewModel: CalibrationViewModel,
                        private val request: CalibrationRequest) {

    suspend operator fun invoke() {

        var latestRequest = request

        // One flow is shared by all stages, so the UI keeps observing the same object while stage
        // and step numbers change. Stage 1 updates it as (1, current, total) as each camera result
        // arrives.
        val progressText = MutableStateFlow(viewModel.progressText(1, 1, 1))

        viewModel.state.value = PerformingState(progressText)

        try {

            // Sign-in and flash verification come before any stage. If either fails, the request
            // is still unchanged, so a retry repeats every requested stage.
            viewModel.firebaseAuthenticator.signIn()

            viewModel.verifyFlashes()

            // [1] do scheduling calibration

            if (latestRequest.shouldRunSchedulingCalibration) {

                val characteristics = viewModel.schedulingCalibrationController.collectCameraResults { current, total ->
                    progressText.value = viewModel.progressText(1, current, total)
                }

                viewModel.calibrationDataProvider.writeDeviceCharacteristics(characteristics)

                // Runs after the characteristics are written, so a compatibility failure here
                // still leaves them stored but skips clearing this stage's flag.
                viewModel.checkCompatibility(characteristics)

                // Appends rather than replaces. The camera and sync stages read
                // characteristicsProvider, so they see the results collected here.
                viewModel.characteristicsProvider.values = viewModel.characteristicsProvider.values + characteristics

                latestRequest = latestRequest.copy(shouldRunSchedulingCalibration = false)

            }

            // [2] camera calibration

            if (latestRequest.shouldRunCameraCalibration) {

                progressText.value = viewModel.progressText(2, 1, 1)

                val calibration = viewModel.cameraCalibrationController
                    .calibrateAll(viewModel.characteristicsProvider)

                viewModel.calibrationDataProvider.writeCalibration(calibration)

                latestRequest = latestRequest.copy(shouldRunCameraCalibration = false)

            }

            // [3] sync calibration

            if (latestRequest.shouldRunSyncCalibration) {

                progressText.value = viewModel.progressText(3, 1, 1)

                val syncDelay = viewModel.syncCalibrationController
                    .calibrateCamera(viewModel.characteristicsProvider)

                viewModel.calibrationDataProvider.writeFlashSyncTime(syncDelay)

                latestRequest = latestRequest.copy(shouldRunSyncCalibration = false)

            }

            viewModel.calibrationDataProvider.writeAppVersion()

            // Runs only after every requested stage has succeeded. An exception in any stage jumps
            // past it.
            viewModel.calibrationStateManager.saveCalibrationState()

            // done!
            viewModel.state.value = FinishedState(viewModel::onCalibrationFinished)
            FeatureLogger.instance.log(FeatureCalibration.instance, LogLevel.Error, "Calibration finished successfully", IllegalArgumentException("Successful calibration"))

        }

        catch (e: Exception) {

            FeatureLogger.instance.log(FeatureCalibration.instance, LogLevel.Error, "Calibration exception $e", e)

            // The retry lambda captures latestRequest, which reflects every stage that has already
            // finished.
            viewModel.state.value = CalibrationViewModel.mapErrorToState(viewModel, e) { viewModel.restartCalibration(latestRequest) }

        }

    }

}
