package app.capture.controls2

/**
 * The name StateMapper.kt's appUpdateNotification uses for [DefaultLockState.INSTANCE], no
 * banner, which its Java twin StateMapper kind 1 returns in the same place.
 */
val NoNotification: DefaultLockState get() = DefaultLockState.INSTANCE
