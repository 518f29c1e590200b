package app.capture

import app.colorconfig.AutoWbMode
import app.colorconfig.CaptureConfiguration
import app.colorconfig.ProManualSettings
import app.colorconfig.SmartSettings
import app.prefs.MathUtils

// Runs the exposure capture directly, or through the configuration's channel list
// when there are channels and (for manual settings) at least one automatic value.
suspend fun ConfigureCoroutine(orch: CaptureOrchestrator, configRef: CaptureConfiguration) {
    val channels: List<*> = when (configRef) {
        is SmartSettings -> configRef.channels
        is ProManualSettings -> {
            val pro = configRef
            pro.channels
        }
    }
    // Smart settings split whenever channels exist; manual settings also need iso, shutter or
    // powers set to AutoWbMode.
    val hasSplitMode: Boolean = when (configRef) {
        is SmartSettings -> channels.isNotEmpty()
        is ProManualSettings -> {
            val pro = configRef
            if (channels.isEmpty()) {
                false
            } else {
                (pro.iso is AutoWbMode) || (pro.shutter is AutoWbMode) || (pro.powers is AutoWbMode)
            }
        }
    }
    if (hasSplitMode) {
        // Each pass runs the capture through both collectors, so the direct capture is skipped by
        // returning.
        MathUtils.withAll(channels) {
            OuterCollectCoroutine(orch) { ExposureCaptureCoroutine(orch, configRef) }
        }
        return
    }
    ExposureCaptureCoroutine(orch, configRef)
}
