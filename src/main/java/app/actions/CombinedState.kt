package app.actions

import app.devicemanagement.BleDiscoveredDevice

/**
 * What the setup list is built from: whether setup is ready (so the screen scans), this screen's
 * own scan results, the ids of the app's devices and the rows of the connected BLE devices.
 */
data class CombinedState(
    @JvmField val isScanning: Boolean,
    @JvmField val ownScannedDevices: List<BleDiscoveredDevice>,
    @JvmField val serialDeviceIds: List<String>,
    @JvmField val bleDevices: List<BleDeviceItem>,
)
