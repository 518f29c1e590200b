package app.mode

import app.coroutine2.FlashMode
import exposure.ExposureDefaults
import exposure.ExposureSetting
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import flow.FlashStateHolder as MappedFlow
import settings.SettingMode

class ModeStateCollector(private val params: ExposureSetting) : suspend (Any?, Any?) -> Any? {

    /** The form the combine of the two mode flows builds: the continuation is not used. */
    constructor(params: ExposureSetting, continuation: Continuation<*>?) : this(params)

    /**
     * The form CaptureController's transformLatest over the capture mode builds: each capture mode
     * is collected through [collect].
     */
    constructor(continuation: Continuation<*>?, params: ExposureSetting) : this(params) {
        collectsCaptureMode = true
    }

    private var collectsCaptureMode = false

    /**
     * Combines the ISO mode and the shutter mode into the flow that [combineModes] picks, or, in
     * the capture mode form, emits the flow that [collect] picks for the capture mode.
     */
    override suspend fun invoke(first: Any?, other: Any?): Any? =
        if (collectsCaptureMode) collect(first as FlowCollector<Any?>, other as FlashMode)
        else combineModes(first as SettingMode, other as SettingMode)

    /**
     * Emits into [collector] the flow chosen by [mode].
     *
     * - [FlashMode.AUTO]: a wrapped [ExposureSetting.autoModeFlow].
     * - [FlashMode.MANUAL]: a single `false`.
     *
     * @param collector the downstream [FlowCollector] that receives the values.
     * @param mode      the current [FlashMode] selecting the flow.
     */
    suspend fun collect(collector: FlowCollector<Any?>, mode: FlashMode) {
        // The when is an expression, so every FlashMode value must have a branch.
        val flow: Flow<Any?> = when (mode) {
            FlashMode.Smart -> MappedFlow(params.autoModeFlow, 24)
            FlashMode.Pro -> flowOf(false)
        }
        // Suspends until the chosen flow completes: right after the single false for MANUAL, and
        // only when autoModeFlow ends for AUTO.
        collector.emitAll(flow)
    }

    /**
     * Picks the source flow for the pair of modes and passes it, together with
     * [ExposureSetting.exposureRange], to [ExposureDefaults.combineFlows].
     *
     * | first  | other  | source flow                                  |
     * |--------|--------|----------------------------------------------|
     * | MANUAL | MANUAL | combined settings                            |
     * | AUTO   | MANUAL | auto exposure combined with combined settings |
     * | AUTO   | AUTO   | auto exposure                                |
     * | else   | else   | auto exposure combined with combined settings |
     *
     * @param first  the first [SettingMode].
     * @param other  the second [SettingMode].
     */
    fun combineModes(first: SettingMode, other: SettingMode): Flow<Any?> = when {
        first == SettingMode.Manual && other == SettingMode.Manual -> {
            ExposureDefaults.combineFlows(params.combinedSettings, params.exposureRange)
        }
        first == SettingMode.Auto && other == SettingMode.Manual -> {
            // The result carries autoExposure values but also re-emits when combinedSettings
            // changes. Nothing is emitted until both flows have produced a value.
            ExposureDefaults.combineFlows(
                combine(params.autoExposure, params.combinedSettings) { a, b -> a },
                params.exposureRange
            )
        }
        first == SettingMode.Auto && other == SettingMode.Auto -> {
            ExposureDefaults.combineFlows(params.autoExposure, params.exposureRange)
        }
        else -> {
            // The result carries combinedSettings values, re-emitted on every autoExposure change.
            // Like the Auto/Manual case, it waits until both flows have emitted.
            ExposureDefaults.combineFlows(
                combine(params.autoExposure, params.combinedSettings) { a, b -> b },
                params.exposureRange
            )
        }
    }
}
