package app.capture.pipeline

import app.bluetooth.GattConnectionMachine
import app.device.BluetoothDevice2
import kotlinx.coroutines.flow.Flow

/*
 * The names ActionHandler's device-capability branch (kind 14) uses for members of
 * [BluetoothDevice2]. The branch is line for line the twin mapping.StateMapper kind 11
 * (DeviceStateCollector.capabilitiesOf), which reads the real names at the same steps.
 */

/** The name kind 14 uses for [BluetoothDevice2.name], the device's name flow every capability set gets. */
val BluetoothDevice2.events: Flow<*>
    get() = name

/** The name kind 14 uses for [BluetoothDevice2.bluetoothDevice], the connection machine (null: name only). */
val BluetoothDevice2.link: GattConnectionMachine?
    get() = bluetoothDevice

/** The name kind 14 uses for [BluetoothDevice2.capabilityProviders], of which only the first is used. */
val BluetoothDevice2.handlers: List<*>
    get() = capabilityProviders
