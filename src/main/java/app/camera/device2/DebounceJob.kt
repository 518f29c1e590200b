/*
 * Pairs the manager's camera events with its latest session configuration and applies the newest
 * pair back to it once values stop changing for 50 ms.
 */
package app.camera.device2

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce

@OptIn(FlowPreview::class)
internal suspend fun debounceJob(projectConfig: CameraDeviceManager) {
    // Nothing is emitted until both flows have produced a value, because combine waits for each
    // side's first value.
    projectConfig.cameraEvents
        .combine(projectConfig.sessionConfigurationFlow) { events, configuration -> events to configuration }
        .debounce(50L)
        .collect { update -> projectConfig.applySessionUpdate(update) }
}
