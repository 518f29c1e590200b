package app.calibration2

import android.content.Context
import android.hardware.camera2.CameraManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.auth.AuthException
import auth.FirebaseAuthenticator
import app.calibration.CalibrationDataProvider
import app.camera.CameraCalibrationService
import app.camera.CaptureOptions
import app.camera.MultiCameraCalibrator
import app.camera.capture.CameraFrameCalibrator
import app.camera.characteristics.CameraDirection
import app.camera.characteristics.CameraMetadataKeys
import app.camera.failure.AmbientLightTooStrong
import app.camera.failure.CalibrationStateStore
import app.camera.failure.CameraFailure
import app.camera.failure.DeviceIncompatible
import app.camera.failure.FlashFailure
import app.camera.failure.FlashIncompatible
import app.camera.failure.NoFlashConnected
import app.camera.failure.NoFlashDetected
import app.camera.failure.TransientFailure
import app.cameras.SupportedCamerasHolder
import app.flash2.FlashStateHolder
import app.camera2.DeviceCharacteristics as SchedulerCompatibility
import app.camera2.NoDurationSupported as Unsupported
import com.renrirel.capture.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import app.calibration2.CalibrationStatus as CalibrationEvent
import app.calibration2.FailureState as NavigateEvent
import app.calibration2.VoluntaryFlashState as Retrying

/**
 * Drives the calibration screen: picks the first screen state from the stored calibration state,
 * runs calibration sessions and reports navigation and close requests through events.
 */
class CalibrationViewModel(
    private val context: Context,
    val firebaseAuthenticator: FirebaseAuthenticator,
    val compatibilityChecker: SupportedCamerasHolder,
    val schedulingCalibrationController: CameraFrameCalibrator,
    val cameraCalibrationController: MultiCameraCalibrator,
    val syncCalibrationController: CameraCalibrationService,
    val calibrationDataProvider: CalibrationDataProvider,
    val calibrationStateManager: CalibrationStateStore,
    private val androidCameraManager: CameraManager,
    val characteristicsProvider: CaptureOptions,
    val flashManager: FlashStateHolder
) : ViewModel() {

    /**
     * Conflated, so only the newest undelivered event is kept; a close sent right after a
     * navigation can replace it before the screen collects.
     */
    private val eventChannel = Channel<CalibrationEvent>(Channel.CONFLATED)
    @JvmField
    val events: CalibrationEvents = CalibrationEvents(eventChannel)
    val flashConnected: Flow<Boolean> = flashManager.flashModeFlow.map { it != null }

    /**
     * Read once at construction, so a later change to the stored state is not reflected here.
     */
    val isOfficiallySupported: Boolean = calibrationStateManager.getCalibrationState() == 1
    val state: MutableStateFlow<CalibrationStep>

    init {
        // The calibration state is a 1-based ordinal
        val initialState = when (calibrationStateManager.getCalibrationState()) {
            // States 1 and 4 open on a retry screen and wait for the user; calibration only starts
            // from its callback.
            1 -> Retrying(flashConnected, { startCalibration() }, { close() })
            2 -> CompatibilityCheckState.INSTANCE
            3 -> CompatibilityCheckState.INSTANCE
            4 -> Retrying(flashConnected, { startCalibration() }, { close() })
            else -> throw NoWhenBranchMatchedException()
        }
        state = MutableStateFlow<CalibrationStep>(initialState)
        // Only the Idle states start calibration at once, launched so the constructor does not
        // block.
        if (initialState == CompatibilityCheckState.INSTANCE) {
            viewModelScope.launch { startCalibration() }
        }
    }

    /**
     * Throws DeviceIncompatible unless at least one back-facing camera has a scheduler that is
     * forced or not Unsupported. Cameras of any other direction are dropped before the check, so
     * an empty map also throws.
     */
    fun checkCompatibility(schedulers: Map<String, SchedulerCompatibility>) {
        val compatible = schedulers
            .filterKeys { CameraMetadataKeys.c(androidCameraManager, it) == CameraDirection.Back }
            .filterValues { it.hasStableFrameRate || it.frameDurationSupport !is Unsupported }
        if (compatible.isEmpty()) {
            throw DeviceIncompatible("No compatible frame schedulers")
        }
    }

    private fun navigateToConnectDevice() {
        eventChannel.trySend(NavigateEvent(ActionOnlyNavDirections(R.id.action_to_connectDevice)))
    }

    /**
     * Maps a failure to an error screen. Most failures retry calibration, a missing flash sends
     * the user to connect one, and incompatibility only offers closing.
     */
    private fun errorState(
        error: Throwable,
        retry: () -> Unit = { startCalibration() },
        onClose: () -> Unit
    ): FailedState {
        return when (error) {
            is TransientFailure -> CalibrationErrorState(R.string.calibration_failed_general, onClose, retry)
            is CameraFailure -> CalibrationErrorState(R.string.calibration_failed_general, onClose, retry)
            is FlashFailure -> CalibrationErrorState(R.string.calibration_failed_general, onClose, retry)
            is NoFlashConnected -> CalibrationErrorState(R.string.calibration_failed_no_flash_connected, onClose) { navigateToConnectDevice() }
            is NoFlashDetected -> CalibrationErrorState(R.string.calibration_failed_no_flash_on_image, onClose, retry)
            is AmbientLightTooStrong -> CalibrationErrorState(R.string.calibration_failed_strong_ambient, onClose, retry)
            is DeviceIncompatible -> CalibrationErrorState(false, onClose) { close() }
            is FlashIncompatible -> CalibrationErrorState { close() }
            is AuthException -> CalibrationErrorState(R.string.calibration_failed_auth, onClose, retry)
            else -> CalibrationErrorState(R.string.calibration_failed_general, onClose, retry)
        }
    }

    /**
     * Waits for the first true from flashConnected; on timeout withTimeoutOrNull yields null and
     * NoFlashConnected is thrown instead.
     */
    private suspend fun awaitFlashConnection() {
        withTimeoutOrNull<Unit>(CalibrationTimeouts.flashConnection) {
            flashConnected.first { it }
        } ?: throw NoFlashConnected.INSTANCE
    }

    /**
     * Each call makes a new session and a new coroutine; nothing here cancels an earlier run, so
     * repeated retries can overlap.
     */
    private fun startCalibration() {
        val session = CalibrationRunner(this, CalibrationRequest())
        viewModelScope.launch {
            try {
                awaitFlashConnection()
                session()
            } catch (e: Exception) {
                // Any exception from the flash wait or the session, including NoFlashConnected,
                // becomes an error state whose close action sends CloseEvent.
                state.value = errorState(e) { close() }
            }
        }
    }

    // step is a 1-based ordinal, 0 stands for null
    fun progressText(step: Int, idx: Int, from: Int): String {
        return when (step) {
            0 -> throw NullPointerException()
            // idx is zero-based, so idx 0 with from 3 shows "1/3".
            1 -> context.getString(R.string.calibration_progress_scheduling, "${idx + 1}/$from")
            2 -> context.getString(R.string.calibration_progress_camera)
            3 -> context.getString(R.string.calibration_progress_flash)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    private fun close() {
        eventChannel.trySend(NoFlashState.INSTANCE)
    }

    /** Checks the connected flashes before a run; throws FlashIncompatible for an outdated one. */
    suspend fun verifyFlashes() = CalibrationChecker(this)()

    /** The done screen's action: the calibration screen closes. */
    fun onCalibrationFinished() = close()

    /** Runs the stages of request again, e.g. the ones still left after a failed run. */
    fun restartCalibration(request: CalibrationRequest) {
        viewModelScope.launch { CalibrationRunner(this@CalibrationViewModel, request)() }
    }

    /** Whether a flash is connected, as the flash prompts read it. */
    val flashState: Flow<Boolean> get() = flashConnected

    /** Runs the calibration stages of request (all of them by default). */
    fun performCalibration(request: CalibrationRequest = CalibrationRequest()) = restartCalibration(request)

    /** Leaves the calibration screen without calibrating. */
    fun cancelCalibration() = close()

    /**
     * The compatibility prompt's way on without calibrating: the calibration screen closes and
     * capture shows again.
     */
    fun goToShutterSpeed() = close()

    /** Checks the device's compatibility again, as the status updater does on a retry. */
    fun restartCalibrationStatus() {
        viewModelScope.launch { CalibrationStatusUpdater(this@CalibrationViewModel)() }
    }

    companion object {
        /** Runs a calibration of all stages (the Java form of performCalibration()). */
        @JvmStatic
        fun performDefaultCalibration(viewModel: CalibrationViewModel) = viewModel.performCalibration()

        /** Closes the calibration screen (the Java form of the dismiss actions). */
        @JvmStatic
        fun emitDismiss(viewModel: CalibrationViewModel) = viewModel.close()

        /** Sends the screen on to connect a flash (the Java form of navigateToConnectDevice()). */
        @JvmStatic
        fun navigateToConnectDevice(viewModel: CalibrationViewModel) = viewModel.navigateToConnectDevice()

        /** The error screen for a failed run of viewModel's calibration; its retry action is retry. */
        fun mapErrorToState(viewModel: CalibrationViewModel, error: Throwable, retry: () -> Unit): FailedState =
            viewModel.errorState(error, retry) { viewModel.close() }
    }
}
