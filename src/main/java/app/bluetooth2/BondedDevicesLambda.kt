package app.bluetooth2

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import kotlinx.coroutines.flow.FlowCollector

/** Flow body that emits the bonded devices of the adapter, or an empty set. */
class BondedDevicesLambda(
    private val adapter: BluetoothAdapter?,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Any?>) {
        // A null adapter yields null here, which the next line turns into an empty set so
        // collectors never see null.
        val bluetoothDeviceMatchers: Set<BluetoothDevice>? = adapter?.bondedDevices
        val bluetoothDevices: Set<BluetoothDevice> = bluetoothDeviceMatchers ?: emptySet()
        // Emits a single snapshot; later bonding changes are not reflected unless the body runs
        // again.
        flowCollector.emit(bluetoothDevices)
    }
}
