/*
 * Holds what one camera session's captures depend on and publishes two flows to the controls:
 * captureTrigger, whose value is the trigger function, and imageCaptureState. imageCaptureState is
 * recomputed whenever the flashes' status list or toggler emits, once both have emitted. Each
 * press reads the mode settings once and launches its own capture coroutine in sessionScope, so
 * the settings are fixed at press time. The remaining constructor parameters are held for the
 * capture steps that receive this orchestrator, several of them under the other names the
 * extension properties give them.
 */
package app.capture

import app.camera.metering.FlashConfig
import app.camera.metering.FlashMeteringSettings
import app.camera3.PreviewSettingsSource
import app.capture.camera.LastTtlProviders
import app.capture2.FrameScheduler
import app.colorconfig.CaptureConfiguration
import app.colorconfig.ColorTempCalculator
import app.colorconfig.ModeSettingsRepository
import app.colorconfig.WbDependencies
import app.control.FocusScroller
import app.flash.FlashSelectors
import app.flash2.FlashController
import app.coroutine2.FlashDependencies
import app.coroutines.SensorConfig
import app.flash2.FlashStateHolder
import app.histogram.HistogramExtractor
import camera.CameraId
import camera.CaptureStateMapper
import camera.capture3.CaptureMatcher
import camera.capture3.DeviceInformation
import camera.capture3.ImageWriteChannel
import camera.color2.CameraColorProcessor
import camera.threading.SensorDispatchers
import com.renrirel.vulkan.VulkanImageIntensityExtractor
import config.ConfigSelector
import flash.ttl.ExposureModel
import flash.ttl.SearchSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Shell of the capture engine for one camera session: holds what a capture needs and starts a
 * capture with the current mode settings when the trigger is called.
 *
 * The argument order must match ImageCaptureControllerProvider.get().
 */
class CaptureOrchestrator(
    val flashManager: FlashStateHolder,
    val colorProvider: CameraColorProcessor,
    val cameraId: CameraId,
    val sensorConfig: SensorConfig,
    @JvmField val imageChannel: ImageWriteChannel,
    val focusSession: SearchSession,
    val exposureTimings: ExposureModel,
    val sensorDispatchers: SensorDispatchers,
    @JvmField val deviceMetadata: DeviceInformation,
    @JvmField val focus: FocusScroller,
    val flashConfig: FlashConfig,
    val flashMeteringSettings: FlashMeteringSettings,
    @JvmField val matcher: CaptureMatcher,
    val ttlProviders: LastTtlProviders,
    val flashCommandSender: FrameScheduler,
    val modeSettingsRepository: ModeSettingsRepository,
    val processor: PreviewSettingsSource,
    val flashDependencies: FlashDependencies,
    val colorTemperatureProvider: ColorTempCalculator,
    val lightStateProvider: WbDependencies,
    val histogramExtractor: HistogramExtractor,
    val imageExtractor: VulkanImageIntensityExtractor,
    val sessionScope: CoroutineScope,
) {

    /**
     * The function that the shutter and the capture keys call: it starts a capture in the session
     * scope with the mode settings current at that moment.
     */
    @JvmField
    val captureTrigger: StateFlow<() -> Unit> = MutableStateFlow({ triggerCapture() })

    /**
     * Whether a capture is running: true for the length of each capture (ToggleCoroutine). With
     * the flashes' sync states it gives the capture state (CaptureStateMapper kind 1: Capturing).
     */
    @JvmField
    val toggler: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * The capture state the controls show: the connected flashes' sync states (each from its
     * activity and status, CaptureStateMapper kind 2) with [toggler], through CaptureStateMapper
     * kind 1 (Initializing, Recharging, Capturing or Ready).
     */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val imageCaptureState: Flow<CaptureState> = combine(
        ConfigSelector.select(flashManager.flashStateFlow as Flow<List<FlashController>>, FlashSelectors.STATUS),
        toggler,
        CaptureStateMapper(null, 1) as suspend (Any?, Any?) -> CaptureState,
    )

    /**
     * Reached through the lambda stored in captureTrigger, so it runs synchronously on whichever
     * thread invokes the trigger until the launch hands the work to sessionScope.
     */
    private fun triggerCapture() {
        // No settings are known before the mode settings flow has emitted, so nothing is taken.
        val configuration = modeSettingsRepository.settingsFlow.value as CaptureConfiguration? ?: return
        // The configuration is read before launching, so the capture keeps the settings of the
        // press even if the flow changes before the coroutine starts. If sessionScope is already
        // cancelled, the launched body never runs.
        sessionScope.launch { capture(configuration) }
    }

    /**
     * Takes one capture with [configuration], through the toggle, focus and configure steps.
     */
    suspend fun capture(configuration: CaptureConfiguration) {
        ToggleCoroutine(this, configuration)
    }
}
