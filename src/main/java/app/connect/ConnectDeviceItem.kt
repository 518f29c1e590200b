/*
 * Exposes id both as a Java field and through getId, the accessor Identifiable requires.
 */
package app.connect

import mapping.Identifiable

/**
 * A row of the Bluetooth setup list (a setup step, a device, the header or the footer),
 * identified by [id] so that rows are kept across list updates.
 */
abstract class ConnectDeviceItem(@JvmField val id: String) : Identifiable {
    override fun getId(): String = id
}
