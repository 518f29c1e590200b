package app.update

/** The name StateMapper's appUpdateNotification uses for [UpdateState]. */
typealias AppUpdateStatus = UpdateState
