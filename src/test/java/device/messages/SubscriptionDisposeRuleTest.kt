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
 * The subscription rule of MessageSession: subscribe adds the subscriber to its message class's
 * list, and disposing the returned handle (ConnectionBundle) takes just that subscriber out again,
 * so it sees no later message while the others still do.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SubscriptionDisposeRuleTest {

    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())
    private val channel = BluetoothGattCharacteristic(
        UUID.fromString("0000bbb1-0000-1000-8000-00805f9b34fb"),
        BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_NOTIFY,
        BluetoothGattCharacteristic.PERMISSION_WRITE,
    ).apply {
        addDescriptor(BluetoothGattDescriptor(BleConstants.CLIENT_CONFIG_UUID, BluetoothGattDescriptor.PERMISSION_WRITE))
        BluetoothGattService(UUID.fromString("0000bbb0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
            .addCharacteristic(this)
    }

    private val gatt: BluetoothGatt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
        .connectGatt(RuntimeEnvironment.getApplication(), false, object : BluetoothGattCallback() {
            override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
                deliver(CharacteristicReadRequest(connection, characteristic, null))
            }
        })
    private val connection = GattConnection(gatt, null)
    private val machine = GattConnectionMachine(null, "00:11:22:33:44:55", scope)
    private val link = GattLink(machine, connection, scope)

    private fun deliver(event: Result) { GattConnectionMachine.reduce(machine, LinkScope(link), event) }
    private fun notify(frame: ByteArray) = deliver(CharacteristicWriteBytesRequest(connection, channel, frame, null))

    @After
    fun stop() = scope.cancel()

    @Test
    fun disposingASubscriptionStopsOnlyThatSubscriber() {
        shadowOf(gatt).allowCharacteristicNotification(channel)
        val session = MessageSession(scope, DefaultLink(link, channel, channel))
        deliver(CharacteristicWriteRequest(connection, channel, true, null))

        val first = mutableListOf<Any>()
        val second = mutableListOf<Any>()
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
