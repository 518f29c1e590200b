package app.bluetooth2

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import config.ConfigSelector
import kotlinx.coroutines.flow.FlowCollector

/** For each received value, emits the adapter state (kind 0) or the bonded devices (other kinds). */
class DeviceFlowCollector(
    private val collector: FlowCollector<Any?>,
    private val adapter: BluetoothAdapter?,
    private val kind: Int,
) : FlowCollector<Any?> {
    /**
     * The incoming value is ignored and serves only as a trigger; each one re-reads the adapter,
     * so repeated values emit fresh snapshots.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kind 0 is the only value that selects the state; any other kind, including
            // negatives, falls through to bonded devices.
            0 -> collector.emit(ConfigSelector.toBluetoothState(adapter))
            else -> collector.emit(adapter?.bondedDevices ?: emptySet<BluetoothDevice>())
        }
    }
}
