package devices

/**
 * How the app treats a found flash device: active, ignored or excluded by the user. This version
 * has no way to ignore or exclude a device, so nothing assigns the last two.
 */
sealed interface DeviceState

/** A device the app uses. */
object ActiveDeviceState : DeviceState

/** A device the user chose to ignore. */
object IgnoredDeviceState : DeviceState

/** A device left out of the app's devices. */
object ExcludedDeviceState : DeviceState
