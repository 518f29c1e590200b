package app.capture.controls2

/**
 * The name StateMapper.kt's appUpdateNotification uses for [Notification], the banner with a
 * title, text, button and the confirm and close actions (Java twin StateMapper kind 1).
 */
typealias DialogNotification = Notification
