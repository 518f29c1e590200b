package app.capture.controls2

import app.util.FlowUtils

/**
 * Refreshes the selected control whenever the config flow changes.
 */
internal suspend fun CaptureControlsViewModel.FlowCollector() {
    // A new config cancels collection of the previous config's values before the next refresh
    // starts.
    FlowUtils.collectLatest(configFlow) {
        ConfigRefresher(it)
    }
}
