/*
 * Calls GattCallbackImpl's callback methods by hand. Each call must put on the machine's event
 * channel the event that reduce needs to finish the matching operation. deliver is the bridge: it
 * runs the main looper, takes one event from the channel and reduces it against the given state.
 * The ConnectionRecord registered in init ties the gatt to this connection and machine before any
 * callback is played. A GattLink on the live scope issues the writes and holds the notification
 * flows that the events complete.
 */
package app.bluetooth2

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattCharacteristic.PERMISSION_WRITE
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE
import android.bluetooth.BluetoothGattService
import android.os.Handler
import android.os.Looper
import app.bluetooth.ConnectionHolder
import app.bluetooth.DisconnectRequest
import app.bluetooth.DiscoverServicesRequest
import app.bluetooth.GattConnectionMachine
import app.bluetooth.GattLink
import app.bluetooth.LinkScope
import app.bluetooth.Result
import app.bluetooth.StateMachine
import app.bluetooth.SubscribeAllRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import permission.PermissionCache
import java.util.UUID

/**
 * GattCallbackImpl's platform callbacks reach the connection machine as the event the machine
 * waits for: a write callback completes the write of that characteristic (a failed status is the
 * writer's error), a notification delivers a copy of its bytes to the collectors, the MTU result
 * starts discovery, and discovery hands over the gatt's services to subscribe.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GattCallbackEventsRuleTest {

    /**
     * An unconfined scope for the link and the controller, so launched writes run at once up to
     * their wait.
     */
    private val live = CoroutineScope(Dispatchers.Unconfined + Job())
    private val context = RuntimeEnvironment.getApplication()
    private val gatt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
        .connectGatt(context, false, object : BluetoothGattCallback() {})
    /**
     * The controller gets a Handler on the main looper, which deliver then drains.
     */
    private val controller = BleController(null, PermissionCache(context), Handler(Looper.getMainLooper()), context, live)
    private val callback = GattCallbackImpl(controller)
    private val connection = GattConnection(gatt, callback)
    // The machine's own loops are not run: the events it receives are taken from its channel.
    private val machine = GattConnectionMachine(null, "00:11:22:33:44:55", CoroutineScope(Job().apply { cancel() }))
    private val link = GattLink(machine, connection, live)
    private val command = BluetoothGattCharacteristic(UUID.fromString("0000aaa1-0000-1000-8000-00805f9b34fb"), PROPERTY_WRITE or PROPERTY_NOTIFY, PERMISSION_WRITE)
    private val service = BluetoothGattService(UUID.fromString("0000aaa0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        .apply { addCharacteristic(command) }

    init {
        // Ties this gatt to the connection and the machine before any callback is played.
        controller.pendingCallbacks[gatt] = ConnectionRecord(connection, gatt, ConnectionHolder(machine))
    }

    @After
    fun stop() = live.cancel()

    /** Runs the posted callback and feeds the event it sent to the machine in [state]. */
    private fun deliver(state: StateMachine): StateMachine {
        // Runs whatever the callback posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        // tryReceive does not suspend. If the callback sent nothing, getOrNull gives null and the
        // cast to Result fails the test.
        val event = (machine.eventChannel as ReceiveChannel<*>).tryReceive().getOrNull() as Result
        // The resulting state is returned so the deliveries can chain, as discovery does below.
        return GattConnectionMachine.reduce(machine, state, event)
    }

    @Test
    fun eachCallbackReachesTheMachineAsTheEventItWaitsFor() {
        var outcome: Any? = null
        live.launch { outcome = runCatching { link.write(command, byteArrayOf(1), true, true) }.let { it.exceptionOrNull() ?: "written" } }
        // Played before the looper runs, so its event waits until deliver drains it; the launched
        // write is already waiting by then.
        callback.onCharacteristicWrite(gatt, command, BluetoothGatt.GATT_SUCCESS)
        deliver(LinkScope(link))
        assertEquals("written", outcome)

        live.launch { outcome = runCatching { link.write(command, byteArrayOf(2), true, true) }.let { it.exceptionOrNull() ?: "written" } }
        // A status other than success; the asserted message carries that number.
        callback.onCharacteristicWrite(gatt, command, 133)
        deliver(LinkScope(link))
        assertEquals("Operation status 133", (outcome as? GattException)?.message)

        // A notification: the bytes as they were when the callback came.
        val received = mutableListOf<List<Byte>>()
        // Replaces the link's notifiers with one flow for command, with no replay and an unbounded
        // buffer, collected into received.
        link.notifiers.value = mapOf(command to MutableSharedFlow<ByteArray>(0, Int.MAX_VALUE)
            .also { flow -> live.launch { flow.collect { received += it.toList() } } })
        command.value = byteArrayOf(9, 8)
        callback.onCharacteristicChanged(gatt, command)
        // The value changes after the callback but before delivery. Receiving 9, 8 shows the
        // callback copied the bytes at the moment it was called.
        command.value = byteArrayOf(0)
        deliver(LinkScope(link))
        assertEquals(listOf(listOf<Byte>(9, 8)), received)

        // The MTU result moves on to discovery; discovery subscribes the gatt's services.
        shadowOf(gatt).addDiscoverableService(service)
        // The shadow gatt already holds the service that discovery will report.
        callback.onMtuChanged(gatt, 255, 0)
        // Reduced against DiscoverServicesRequest, the MTU event yields a DisconnectRequest, which
        // is the state the discovery event then completes from.
        val discovering = deliver(DiscoverServicesRequest(connection))
        assertTrue(discovering is DisconnectRequest)
        callback.onServicesDiscovered(gatt, 0)
        // The set holds the very service that was added to the shadow gatt.
        assertEquals(setOf(service), (deliver(discovering) as SubscribeAllRequest).characteristics)
        // The channel is empty now: each callback sent exactly one event.
        assertNull((machine.eventChannel as ReceiveChannel<*>).tryReceive().getOrNull())
    }

}
