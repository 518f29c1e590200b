/*
 * Searches the link's GATT services, in order, for the first characteristic that both notifies and
 * takes writes, and opens a message session over it in the given scope.
 */
package app.channel

import android.bluetooth.BluetoothGattCharacteristic
import app.bluetooth.GattLink
import connection.DefaultLink
import device.messages.MessageSession
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the message (PUP) channel of a connected flash: a [MessageSession] over a [DefaultLink]
 * on the device's message characteristic, or null when the device offers none.
 */
class PupChannelFactory @Inject constructor() {

    fun create(scope: CoroutineScope, link: GattLink): MessageSession? {
        val characteristics = link.connection.gatt.services.flatMap { it.characteristics }
        // The message characteristic takes writes and notifies its answers.
        val channel = characteristics.firstOrNull {
            // Kotlin precedence reads this as (properties and mask) != 0; WRITE covers both write
            // types, so notify with write-without-response qualifies while notify alone does not.
            it.properties and NOTIFY != 0 && it.properties and WRITE != 0
        } ?: return null
        // The one characteristic fills both of DefaultLink's channel slots.
        return MessageSession(scope, DefaultLink(link, channel, channel))
    }

    private companion object {
        const val NOTIFY = BluetoothGattCharacteristic.PROPERTY_NOTIFY
        const val WRITE = BluetoothGattCharacteristic.PROPERTY_WRITE or
            BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
    }
}
