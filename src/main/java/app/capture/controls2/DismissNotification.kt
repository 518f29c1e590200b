package app.capture.controls2

import app.actions.ActionRunner

/**
 * The name StateMapper.kt's appUpdateNotification uses for the banner's close action, which its
 * Java twin StateMapper kind 1 passes as `ActionRunner(viewModel, 6)`: the reference to
 * EolNotificationManager.closeAppNotification, which hides the app notification.
 */
fun EolNotificationManager.dismissNotification() {
    ActionRunner(this, 6).invoke()
}
