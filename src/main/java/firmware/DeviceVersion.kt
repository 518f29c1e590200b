package firmware

/** A minimum version: its letter prefix and the number that must be reached under that prefix. */
data class DeviceVersion(val prefix: String, val number: Int)
