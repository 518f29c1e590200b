package app.capture.controls

import app.camera.actions.CameraActionHandler
import com.renrirel.capture.ui.fragments.CaptureFragment

/**
 * Collects the notifications model's reminder state flow into a handler bound to the fragment.
 * The state flow never completes, so this runs until cancelled.
 */
suspend fun CaptureNotificationsCoroutine(fragment: CaptureFragment) {
    // The reminder flow is read-only, so this coroutine observes it but never changes it.
    val flow = fragment.notificationsModel.reminderFlowReadOnly

    // This call suspends for as long as the flow emits, so it should run in a scope cancelled with
    // the fragment.
    flow.collect(
        CameraActionHandler(fragment, 13)
    )
}
