package app.capture.controls2

/**
 * The name StateMapper.kt's appUpdateNotification uses for [EolNotificationManager], the owner
 * whose onAppUpdateConfirmed the banner's confirm action calls (Java twin StateMapper kind 1).
 */
typealias NotificationViewModel = EolNotificationManager
