package app.actions

import app.connect.ConnectDeviceItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The row shown below the setup steps where location is required (before Android 12). */
class LegacyDeviceItem : ConnectDeviceItem("ud.t")

/** A device the app already knows: its id, its name as it changes and its signal state. */
class BleDeviceItem(
    id: String,
    @JvmField val name: Flow<*>,
    @JvmField val signal: StateFlow<*>,
) : ConnectDeviceItem(id)

/** The header above the device rows while scanning. */
object DeviceHeaderItem : ConnectDeviceItem("DeviceHeaderItem")

/** The footer below the device rows while scanning, shown even when no device is found. */
class DeviceFooterItem : ConnectDeviceItem("DeviceFooterItem")
