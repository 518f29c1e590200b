/*
 * Holds the three suspend steps BluetoothSetupViewModel plugs into its flows, one class switched
 * on kind. In the two scan uses, p1 is the list built by the previous step and p2 is the new
 * input. In the transformLatest use, p1 is the FlowCollector and p2 the readiness flag. Where an
 * item with the same id and class already exists in the previous list, it is returned instead of
 * built again, so item instances stay the same across emissions.
 */
package app.actions

import androidx.lifecycle.viewModelScope
import com.renrirel.capture.R
import app.devices.Device as BleDevice
import app.connect.ConnectDeviceItem as DeviceListItem
import app.connect.DeviceItem as ScannedDeviceItem
import app.actions.CombinedState as DeviceListState
import functions.StateMappers
import app.device.BluetoothDevice2 as ConnectedBleDevice
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import scanning.MappedScanFlow
import app.state.mapState

/**
 * Shared step of the setup screen's flows:
 * 0 builds the visible list from the previous list and the current state,
 * 1 turns BLE devices into list items and reuses the ones built before,
 * any other kind switches to the scan results once the setup is ready.
 */
class DeviceListBuilder(
    val owner: BluetoothSetupViewModel,
    val kind: Int,
) : suspend (Any?, Any?) -> Any? {
    /**
     * How p1 and p2 are read depends on kind; a wrong pairing fails at the casts.
     */
    override suspend fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val systemDevices = p1 as List<DeviceListItem>
                val state = p2 as DeviceListState
                val isScanning = state.isScanning
                val ownScannedDevices = state.ownScannedDevices
                val serialDeviceIds = state.serialDeviceIds
                val bleDevices = state.bleDevices
                buildList<Any> {
                    // When not scanning, the list is the setup actions, plus one legacy item when
                    // location is required; that item is taken from the previous list if one with
                    // the fixed id is present.
                    if (!isScanning) {
                        addAll(owner.actions)
                        if (owner.isLocationRequired) {
                            val legacyDevice = systemDevices.find { x -> x.id == "ud.t" && x is LegacyDeviceItem }
                                as? LegacyDeviceItem
                            add(legacyDevice ?: LegacyDeviceItem())
                        }
                    } else {
                        // Own scan addresses A and B plus serial id C, with BLE devices A, C and
                        // D, add the items for A and C.
                        val allScannedDevices = ownScannedDevices.map { it.address } + serialDeviceIds
                        addAll(
                            bleDevices.filter { it.id in allScannedDevices }
                        )
                        val connectedIds = bleDevices.map { it.id }
                        // With the same numbers only B remains; it reuses its earlier item or gets
                        // a new one named by the unknown string when the scan has no name.
                        val notConnectedScanned = ownScannedDevices.filterNot { it.address in connectedIds }
                        addAll(
                            notConnectedScanned.map { scanResult ->
                                val id = scanResult.address
                                systemDevices.find { x -> x.id == id && x is ScannedDeviceItem } as? ScannedDeviceItem
                                    ?: ScannedDeviceItem(
                                        scanResult.address,
                                        scanResult.name ?: owner.context.getString(R.string.unknown),
                                        scanResult.model,
                                    )
                            }
                        )
                        // The header goes first only if some device was added; the footer is
                        // always appended, so an empty scan shows the footer alone.
                        if (isNotEmpty()) {
                            add(0, DeviceHeaderItem)
                        }
                        add(DeviceFooterItem())
                    }
                }
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val systemDevices = p1 as List<DeviceListItem>
                @Suppress("UNCHECKED_CAST")
                val bleDevices = p2 as List<BleDevice>
                // Devices missing from the new list lose their items. mapState runs only for a new
                // id, so each item's signal flow is created once.
                bleDevices.map { bleDevice ->
                    val device = bleDevice as ConnectedBleDevice
                    val id = device.id
                    systemDevices.find { x -> x.id == id && x is BleDeviceItem } as? BleDeviceItem
                        ?: BleDeviceItem(
                            device.id,
                            device.name,
                            device.rssi.mapState(owner.viewModelScope, StateMappers.deviceSignal),
                        )
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val collector = p1 as FlowCollector<Any?>
                val isReady = p2 as Boolean
                // When not ready, one empty list is emitted, which clears scan results downstream.
                val resultsFlow = if (isReady) {
                    MappedScanFlow(owner.scanner.flow, 24)
                } else {
                    flowOf(emptyList<Any?>())
                }
                // Suspends until the flow completes or transformLatest cancels it for a newer
                // readiness value.
                collector.emitAll(resultsFlow)
                Unit
            }
        }
    }
}
