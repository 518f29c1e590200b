/*
 * Exposes adapter state, bonded devices and BLE scan results as cold flows, one variant per value.
 * Each variant picks its upstream from a constructor value (permission flag, adapter state or
 * nullable controller) only when the flow is collected. When that value rules out a live source,
 * it emits a single constant and completes.
 */
package app.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult
import android.content.IntentFilter
import app.bluetooth2.BleController
import app.bluetooth2.BluetoothState
import app.bluetooth2.DiscoveredDevice
import app.bluetooth2.BondedDevice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.scan

/**
 * Bluetooth state flows, each built for a single upstream value and driven by broadcasts
 * from the adapter.
 */
sealed interface BluetoothStateFlow {
    val flow: Flow<Any?>

    class Adapter(
        private val controller: BleController,
        private val permissionGranted: Boolean,
    ) : BluetoothStateFlow {
        override val flow = flow<Any?> {
            val states = if (permissionGranted) {
                val adapter = controller.adapter

                // Each state-change broadcast triggers a fresh read of adapterState; the intent's
                // extras are not used. onStart supplies the current state before any broadcast
                // arrives.
                broadcastFlow(controller.context, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
                    .map { adapter.adapterState }
                    .onStart { emit(adapter.adapterState) }
            } else {
                // Without permission the flow emits PermissionDenied once and completes.
                flowOf(BluetoothState.PermissionDenied)
            }
            emitAll(states)
        }
    }

    class Devices(private val controller: BleController, private val adapterState: BluetoothState) : BluetoothStateFlow {

        override val flow = flow<Any?> {
            // Any state other than On yields one empty list and registers no broadcast listener.
            val devices = if (adapterState == BluetoothState.On) {
                // Read once per collection; a null adapter turns every emission into an empty list
                // through orEmpty.
                val adapter = controller.adapter

                // react to new devices being bonded
                broadcastFlow(controller.context, IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED))
                    .map { adapter?.bondedDevices.orEmpty() }
                    .onStart { emit(adapter?.bondedDevices.orEmpty()) }
                    .map { it.map { device -> BondedDevice(device.address, device.name) } }
            } else {
                flowOf(emptyList<BluetoothDevice>())
            }
            emitAll(devices)
        }
    }

    class Scan(
        private val controller: BleController?,
        private val adapterState: BluetoothState,
    ) : BluetoothStateFlow {
        override val flow = flow<Any?> {
            // With no controller, or an adapter that is not On, the flow emits one empty list and
            // completes.
            val results = if (controller == null) {
                flowOf(emptyList<ScanResult>())
            } else if (adapterState == BluetoothState.On) {
                // Scanning starts when scanResults gains this subscriber and stops when that
                // collection ends. Results fold into a map keyed by address, so A@x, B@y, A'@x
                // gives [A', B], and the empty seed is emitted first. Each tick re-emits the
                // latest list, distinctUntilChanged drops repeats, and conflate lets a slow
                // collector skip to the newest.
                val found = controller.scanResults
                    .onSubscription { controller.startScan() }
                    .onCompletion { controller.stopScan() }
                    .filterIsInstance<DiscoveredDevice>().scan(emptyMap<String, DiscoveredDevice>()) { seen, result -> seen + (result.address to result) }
                    .map { it.values.toList() }

                // re-evaluated on every tick
                combine(found, TickerLoop(controller.scanRefreshInterval).ticks()) { seen, _ -> seen }
                    .distinctUntilChanged()
                    .conflate()
            } else {
                flowOf(emptyList<ScanResult>())
            }
            emitAll(results)
        }
    }
}
