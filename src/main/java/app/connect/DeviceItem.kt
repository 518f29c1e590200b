package app.connect

import devices.DeviceModel

/**
 * A device found by this screen's own scan and not yet connected: its address as id, its
 * advertised name and its model. Tapping it connects the device.
 */
class DeviceItem(
    id: String,
    @JvmField val name: String,
    @JvmField val model: DeviceModel,
) : ConnectDeviceItem(id)
