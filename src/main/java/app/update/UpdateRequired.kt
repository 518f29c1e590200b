package app.update

/** The name StateMapper's appUpdateNotification uses for [UpdateInfoState]. */
typealias UpdateRequired = UpdateInfoState
