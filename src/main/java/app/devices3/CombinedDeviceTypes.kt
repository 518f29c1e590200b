/*
 * Merges the device lists of every discovery source into one flow; a combined list appears once
 * each source has emitted and updates whenever any source emits.
 */
package app.devices3

import app.devicemanagement.DeviceDiscovery
import app.devices.Device as DeviceType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class CombinedDeviceTypes(val deviceTypeManagers: List<DeviceDiscovery>) {
    @JvmField val devices: Flow<List<DeviceType>> = combine(deviceTypeManagers.map { it.devices }) {
        val list = mutableListOf<DeviceType>()
        for (i in it.indices) {
            // Lists are appended in the order of deviceTypeManagers, so duplicates across sources
            // are kept.
            list.addAll(it[i] as List<DeviceType>)
        }
        list
    }
}
