package app.capture.controls2

/**
 * The name StateMapper.kt's appUpdateNotification uses for [Banner], what the capture screen's
 * banner area shows (Notification or DefaultLockState, as its Java twin StateMapper kind 1 returns).
 */
typealias NotificationState = Banner
