/*
 * Starts two collectors on the app scope as soon as it is built: one hands bonding changes to a
 * handler, the other runs a set of trackers for each device list. Each tracker turns a device's
 * state machine into connected or not, reports only changes, and keeps one snapshot so a
 * disconnect carries the identity recorded at the last connect.
 */
package app.coroutine

import app.bluetooth.StateMachine
import app.camera.actions.CameraActionHandler
import app.device.BluetoothDevice2
import app.device2.DeviceMonitor
import app.devicemanagement.DeviceDiscovery
import app.devices.Device
import app.devices3.CombinedDeviceTypes
import camera.capture2.BluetoothConnect
import camera.capture2.BluetoothDisconnect
import camera.capture2.DeviceEventListener
import devices.DeviceModelProvider
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import devices.DeviceModel

/**
 * The Bluetooth analytics tracker: follows the connection of every known flash and reports each
 * connect and disconnect to analytics, with the flash's serial, model id, firmware and pairing.
 */
class SyncManager(
    val appScope: CoroutineScope,
    val deviceManager: CombinedDeviceTypes,
    val analytics: DeviceEventListener,
    val deviceDiscovery: DeviceDiscovery,
    val deviceModelProvider: DeviceModelProvider,
    val clock: DeviceMonitor,
) {
    /** Ids of the devices the user added in this run; their next connect counts as user-initiated. */
    @JvmField val devices: MutableSet<String> = Collections.synchronizedSet(HashSet())

    init {
        appScope.launch { deviceDiscovery.bondedChanges.collect(CameraActionHandler(this@SyncManager, 4)) }
        // A new device list cancels the trackers of the previous one and starts one per device.
        appScope.launch {
            // coroutineScope returns only when every coroutine LaunchAllLambda starts in it has
            // ended, so the block for one list lasts until collectLatest cancels it for the next.
            deviceManager.devices.collectLatest { list ->
                @Suppress("UNCHECKED_CAST")
                coroutineScope(LaunchAllLambda(list, this@SyncManager, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }

    companion object {
        /**
         * Follows one device until cancelled: a GATT link coming up is reported as BluetoothConnect,
         * its loss as BluetoothDisconnect with the same identity. [info] carries the snapshot of the
         * last connect (a new one when null).
         */
        @JvmStatic
        suspend fun trackSync(owner: SyncManager, device: Device, info: DeviceInfo?) {
            val snapshot = info ?: DeviceInfo()
            // Devices that are not BluetoothDevice2, or that have no state machine, end the call
            // at once and are never tracked.
            val bluetoothDevice = device as? BluetoothDevice2 ?: return
            val machine = bluetoothDevice.bluetoothDevice ?: return
            // distinctUntilChanged turns states into transitions: link, link, none, link reports
            // connect, disconnect, connect; a state that is not a StateMachine throws
            // ClassCastException.
            machine.stateFlow
                .map { machine.linkOf(it as StateMachine) != null }
                .distinctUntilChanged()
                .collect { connected ->
                    if (connected) {
                        snapshot.isConnected = true
                        snapshot.serial = bluetoothDevice.id
                        snapshot.model = bluetoothDevice.model.value as DeviceModel
                        // Waits up to the refresh timeout for the firmware the device reports.
                        coroutineScope { RefreshLoader(snapshot, device).invoke(this) }
                        // devices.remove is true only on the first connect after the user added
                        // this id: add X, then connect gives true and a reconnect gives false.
                        owner.analytics.onEvent(
                            BluetoothConnect(
                                snapshot.serial,
                                owner.deviceModelProvider.modelToId(snapshot.model),
                                snapshot.firmware.toString(),
                                owner.devices.remove(bluetoothDevice.id),
                                owner.deviceDiscovery.isBonded(device),
                                owner.deviceDiscovery.hasDescription(device),
                                owner.clock.currentTimeMillis(),
                            )
                        )
                    } else if (snapshot.isConnected) {
                        // Only a device seen connected reports a disconnect.
                        snapshot.isConnected = false
                        // The disconnect reuses the snapshot's identity from the last connect and
                        // always reports false where the connect used the devices set.
                        owner.analytics.onEvent(
                            BluetoothDisconnect(
                                snapshot.serial,
                                owner.deviceModelProvider.modelToId(snapshot.model),
                                snapshot.firmware.toString(),
                                false,
                                owner.clock.currentTimeMillis(),
                            )
                        )
                    }
                }
        }
    }
}
