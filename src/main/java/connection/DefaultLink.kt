/*
 * Adapts a GattLink into a transport Link. Incoming is built once, at construction, from the
 * link's notifications of the input characteristic. Send turns each frame into one write of the
 * output characteristic and reports a BaseGattException as false instead of throwing.
 */
package connection

import android.bluetooth.BluetoothGattCharacteristic
import app.bluetooth.GattLink
import app.bluetooth2.BaseGattException
import events.EventStream
import transport.Link

/**
 * The message link to one flash over its GATT connection: frames go out as writes to one
 * characteristic and come in as notifications of another (both may be the same one).
 */
class DefaultLink(
    private val link: GattLink,
    private val output: BluetoothGattCharacteristic,
    input: BluetoothGattCharacteristic,
) : Link {
    /** Frames notified by the device. */
    @JvmField val incoming = EventStream(link.observeCharacteristic(input))

    /** Writes with response when the characteristic offers it, otherwise without. */
    override suspend fun send(data: ByteArray): Boolean =
        try {
            // Kotlin's infix and binds tighter than !=, so this tests the PROPERTY_WRITE bit
            // alone; a characteristic offering only write-without-response gives false.
            val withResponse = output.properties and BluetoothGattCharacteristic.PROPERTY_WRITE != 0
            link.write(output, data, withResponse, true)
            true
        } catch (e: BaseGattException) {
            // Only BaseGattException is caught; any other exception reaches the caller.
            false
        }
}
