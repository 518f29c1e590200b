/*
 * These tests drive a real GattConnectionMachine under Robolectric. notify() feeds a frame to the
 * machine as if the flash had notified it on channel, and every frame the phone writes back is
 * captured by the GATT callback into written. Replies are checked by slicing each written frame
 * into its first two bytes, which form the id, and its fourth byte, which holds the counter being
 * answered. openSession must run before any frame arrives, because it allows and switches on
 * notifications. The unconfined scope makes each delivery complete within the call, so assertions
 * can follow directly.
 */
package device.messages

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import app.bluetooth.CharacteristicReadRequest
import app.bluetooth.CharacteristicWriteBytesRequest
import app.bluetooth.CharacteristicWriteRequest
import app.bluetooth.GattConnectionMachine
import app.bluetooth.GattLink
import app.bluetooth.LinkScope
import app.bluetooth.Result
import app.bluetooth2.BleConstants
import app.bluetooth2.GattConnection
import connection.DefaultLink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.UUID

/**
 * The reply rule of InboundMessageHandler for frames a flash notifies: each message goes to the
 * subscribers of every message and of its own class, then an ackable frame is answered with an Ack
 * of its counter, or with a Nack when a subscriber rejects it (SentinelException); a corrupted frame
 * gets a Nack; the flash's own Acks are not answered. Disposing one subscription's handle
 * (ConnectionBundle) takes just that subscriber out, so it sees no later message while the others
 * still do.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InboundAckRuleTest {

    /**
     * Unconfined dispatch processes each delivered event before deliver returns; the Job lets
     * stop() cancel everything the link and session started.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())
    /**
     * One characteristic serves both directions: written for frames to the flash and notifying for
     * frames from it. It carries the client configuration descriptor and is attached to a primary
     * service.
     */
    private val channel = BluetoothGattCharacteristic(
        UUID.fromString("0000bbb1-0000-1000-8000-00805f9b34fb"),
        BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_NOTIFY,
        BluetoothGattCharacteristic.PERMISSION_WRITE,
    ).apply {
        addDescriptor(BluetoothGattDescriptor(BleConstants.CLIENT_CONFIG_UUID, BluetoothGattDescriptor.PERMISSION_WRITE))
        BluetoothGattService(UUID.fromString("0000bbb0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
            .addCharacteristic(this)
    }

    /** The frames the phone wrote to the flash; each write is confirmed at once, as the platform would. */
    private val written = mutableListOf<List<Int>>()
    /**
     * The callback refers to connection, which is declared further down; this works because writes
     * only happen after the test class is fully constructed.
     */
    private val gatt: BluetoothGatt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
        .connectGatt(RuntimeEnvironment.getApplication(), false, object : BluetoothGattCallback() {
            override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
                // Masking with 0xFF stores unsigned values, so sequences above 127 compare equal
                // to the ints the test expects.
                written += characteristic.value.map { it.toInt() and 0xFF }
                // Each write completion is passed to the machine at once as a
                // CharacteristicReadRequest for the same characteristic.
                deliver(CharacteristicReadRequest(connection, characteristic, null))
            }
        })
    private val connection = GattConnection(gatt, null)
    private val machine = GattConnectionMachine(null, "00:11:22:33:44:55", scope)
    private val link = GattLink(machine, connection, scope)

    /**
     * Every simulated platform event goes through the machine's reduce with the link as scope, so
     * the test exercises the machine's own handling.
     */
    private fun deliver(event: Result) { GattConnectionMachine.reduce(machine, LinkScope(link), event) }
    /**
     * An incoming notification is simulated as a CharacteristicWriteBytesRequest carrying the raw
     * frame on channel.
     */
    private fun notify(frame: ByteArray) = deliver(CharacteristicWriteBytesRequest(connection, channel, frame, null))

    @After
    fun stop() = scope.cancel()

    /** A message session over the link, with the flash's notifications switched on. */
    private fun openSession(): MessageSession {
        // The shadow GATT is told to accept notification setup for channel before the session is
        // opened.
        shadowOf(gatt).allowCharacteristicNotification(channel)
        // DefaultLink is given channel for both directions.
        val session = MessageSession(scope, DefaultLink(link, channel, channel))
        // Delivers the completed switch-on of notifications to the machine.
        deliver(CharacteristicWriteRequest(connection, channel, true, null))
        return session
    }

    @Test
    fun ackableFramesAreAckedAfterTheSubscribersOrNackedWhenRejectedOrCorrupt() {
        val session = openSession()

        val everything = mutableListOf<Any>()
        val headOn = mutableListOf<Any>()
        // The DeviceMessage subscriber sees every message, the flash's own Acks included. The
        // HeadOn subscriber throws SentinelException on a head-off report, which turns the reply
        // into a Nack.
        session.subscribe(DeviceMessage::class) { everything += it!!; Unit }
        session.subscribe(HeadOn::class) {
            headOn += it!!
            if (!(it as HeadOn).headOn) throw SentinelException.INSTANCE
            Unit
        }

        // An accepted frame reaches both subscribers, then is answered Ack(counter): id 1, counter last.
        val on = HeadOnCommand(true)
        notify(on.serialize())
        assertEquals(listOf(HeadOn(true)), headOn)
        assertEquals(listOf(HeadOn(true)), everything)
        // single() requires exactly one written frame, so a missing or repeated reply fails the
        // test.
        assertEquals(listOf(listOf(1, 0), listOf(on.sequence)), written.map { listOf(it.subList(0, 2), it.subList(3, 4)) }.single())

        // A frame a subscriber rejects is answered Nack(counter): id 2.
        written.clear()
        val off = HeadOnCommand(false)
        notify(off.serialize())
        assertEquals(listOf(HeadOn(true), HeadOn(false)), headOn)
        assertEquals(listOf(listOf(2, 0), listOf(off.sequence)), written.map { listOf(it.subList(0, 2), it.subList(3, 4)) }.single())

        // A corrupted frame is Nacked and reaches no one; the flash's own Ack is not answered.
        written.clear()
        // Appending a zero byte corrupts the frame; its third byte is still the sequence, which
        // the Nack answers after masking.
        val corrupt = HeadOnCommand(true).serialize() + 0
        notify(corrupt)
        // A four-byte frame with id 1 is the flash's Ack of counter 5. It reaches the catch-all
        // subscriber as Ack(5) but draws no reply, so written holds only the Nack.
        notify(byteArrayOf(1, 0, 7, 5))
        assertEquals(listOf(listOf(listOf(2, 0), listOf(corrupt[2].toInt() and 0xFF))),
            written.map { listOf(it.subList(0, 2), it.subList(3, 4)) })
        assertEquals(listOf(HeadOn(true), HeadOn(false)), headOn)
        assertEquals(listOf(HeadOn(true), HeadOn(false), Ack(5)), everything)
    }

    @Test
    fun disposingASubscriptionStopsOnlyThatSubscriber() {
        val session = openSession()

        val first = mutableListOf<Any>()
        val second = mutableListOf<Any>()
        // Both subscriptions are to the same class, so disposing one handle must remove that
        // subscriber alone; only the first handle is kept.
        val firstHandle = session.subscribe(HeadOn::class) { first += it!!; Unit }
        session.subscribe(HeadOn::class) { second += it!!; Unit }

        notify(HeadOnCommand(true).serialize())
        assertEquals(listOf(HeadOn(true)), first)
        assertEquals(listOf(HeadOn(true)), second)

        firstHandle.dispose()
        notify(HeadOnCommand(false).serialize())
        assertEquals(listOf(HeadOn(true)), first)
        assertEquals(listOf(HeadOn(true), HeadOn(false)), second)
    }
}
