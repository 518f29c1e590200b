package app.capture.pipeline

import app.bluetooth.ConnectedState2
import app.bluetooth.GattLink

/**
 * The name ActionHandler's device-capability branch (kind 14) uses for [ConnectedState2.link], the
 * GATT link of a connected device. Its twin, mapping.StateMapper kind 11, reads
 * `((ConnectedState2) c).link` and passes it in the same third slot of DeviceCapabilities.
 */
val ConnectedState2.target: GattLink
    get() = link
