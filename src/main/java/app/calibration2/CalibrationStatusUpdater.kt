/*
 * Checks device compatibility. It shows the compatibility-check state and signs in. It treats the
 * device as compatible when the compatibility checker's filtered camera list is non-empty, and
 * records that result. After a one-second pause it moves to either the required-flash state or a
 * failed state. Any exception is logged and mapped to an error state with restartCalibrationStatus
 * as its retry callback.
 */
package app.calibration2

import app.logging.FeatureLogger
import app.logging.LogLevel
import com.renrirel.capture.calibration.FeatureCalibration
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class CalibrationStatusUpdater(private val viewModel: CalibrationViewModel) : suspend (CoroutineScope) -> Unit {

    /** The form that Java callers launch as a coroutine block; the continuation is not used. */
    constructor(viewModel: CalibrationViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    /**
     * The scope is ignored, so the work runs directly in the calling coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {

        viewModel.state.value = CompatibilityCheckState.INSTANCE

        try {

            viewModel.firebaseAuthenticator.signIn()

            val versionCompatible = viewModel.compatibilityChecker.supportedCameras.filteredCameras.isNotEmpty()

            viewModel.calibrationDataProvider.writeDeviceCompatible(versionCompatible)

            // Holds the compatibility-check state on screen for one second before the outcome
            // replaces it.
            delay(1_000)

            if (versionCompatible) {

                viewModel.state.value =
                    RequiredFlashState(viewModel.flashState, viewModel::goToShutterSpeed, viewModel::performCalibration)

            } else {

                viewModel.state.value = FailedState(true, viewModel::goToShutterSpeed, viewModel::cancelCalibration)

            }

        }

        catch (e: Exception) {
            FeatureLogger.instance.log(FeatureCalibration.instance, LogLevel.Error, "Calibration exception $e", e)
            viewModel.state.value = CalibrationViewModel.mapErrorToState(viewModel, e, viewModel::restartCalibrationStatus)
        }

    }

}
