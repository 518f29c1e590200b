package app.capture.controls2

import app.capture.mode.CaptureMode
import app.capture.mode.ui.ModeState
import app.capture.mode.ui.ModeStateMapper
import app.events.UiEvent
import app.update.AppUpdateStatus
import app.update.UpdateRequired
import com.renrirel.capture.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a focus event to the AF rectangle state; the rectangle is only shown while eligible
 * and the event carries a focus area.
 */
@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
private fun focusAreaState(it: FocusEvent, isEligible: Boolean, focusController: FocusController): AfRectUiState {
    // Eligibility is checked first, so an ineligible state always yields NoAfRect, whatever the
    // event type.
    if (!isEligible) {
        return NoAfRect
    }

    return if (it is FocusAreaEvent) {
        // The rectangle is taken as the event carries it, together with the controller's current
        // lifecycle.
        AfRectState(it.focusRect, focusController.lifecycle)
    } else {
        NoAfRect
    }
}

/**
 * Shows the "app update required" dialog when an update is required and notifications are allowed.
 */
@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
private fun appUpdateNotification(status: AppUpdateStatus, isEligible: Boolean, viewModel: NotificationViewModel): NotificationState {
    // Both conditions must hold; any other status, or a required update while ineligible, maps to
    // NoNotification.
    return if (status is UpdateRequired && isEligible) {
        // The confirm action captures this status instance, so the callback receives the status
        // that produced the dialog.
        DialogNotification(
            R.string.notification_app_update_required_title,
            R.string.notification_app_update_required_subtitle,
            R.string.notification_app_update_required_btn_ok,
            { viewModel.onAppUpdateConfirmed(status) },
            { viewModel.dismissNotification() },
        )
    } else {
        NoNotification
    }
}

/**
 * Forwards [event] to [flowCollector] unless it is suppressed.
 */
@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
private suspend fun forwardUnlessSuppressed(event: UiEvent, isSuppressed: Boolean, flowCollector: FlowCollector<UiEvent>) {
    // Suppressed events are dropped, not queued, so they never reach the collector later.
    if (!isSuppressed) {
        flowCollector.emit(event)
    }
}

/**
 * Maps a capture mode to its 1-based index state.
 */
@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
private fun modeState(mode: CaptureMode, isEnabled: Boolean, mapper: ModeStateMapper): ModeState {
    // The when is exhaustive over the three modes, so adding a mode stops this from compiling
    // until it gets an index.
    val index = when (mode) {
        CaptureMode.Primary -> 1
        CaptureMode.Secondary -> 2
        CaptureMode.Tertiary -> 3
    }
    return ModeState(index, isEnabled)
}
