package app.capture.controls2

import kotlinx.coroutines.flow.collectLatest

/**
 * Refreshes the selected control whenever the config flow changes.
 */
internal suspend fun CaptureControlsViewModel.FlowCollector() {
    // A new config cancels collection of the previous config's values before the next refresh
    // starts.
    configFlow.collectLatest {
        ConfigRefresher(it)
    }
}
