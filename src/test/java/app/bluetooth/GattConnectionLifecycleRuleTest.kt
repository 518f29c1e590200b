/*
 * Drives one GattConnectionMachine for a fixed address, both by sending it events and by calling
 * the platform callbacks of the gatt it opens. It then reads the machine's state and the
 * controller's registry of pending callbacks. connect starts a connection and returns the gatt
 * with its callback; idle runs the work queued on the main looper; awaitState waits in real time
 * for a given state. JUnit makes new fields for each test, so nothing carries over between tests.
 */
package app.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.os.Handler
import android.os.Looper
import app.bluetooth2.BleConstants
import app.bluetooth2.BleController
import app.bluetooth2.ConnectionRecord
import app.bluetooth2.GattCallbackImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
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
 * The lifecycle of one device's GATT connection as GattConnectionMachine runs it from the platform
 * callbacks: connecting opens a gatt whose callbacks reach the machine; once connected it asks for
 * the MTU, discovers and subscribes, and only then holds a link; losing the connection, or a failed
 * setup step, closes and unregisters the gatt, and after the delay the device may connect again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GattConnectionLifecycleRuleTest {

    private val context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())
    private val adapter = BluetoothAdapter.getDefaultAdapter()
    private val controller = BleController(adapter, PermissionCache(context), Handler(Looper.getMainLooper()), context, scope)
    /**
     * The machine shares the scope and controller above, so cancelling scope after a test stops
     * its coroutines too.
     */
    private val machine = GattConnectionMachine(controller, "00:11:22:33:44:55", scope)

    /**
     * Casts the current value of stateFlow; singleton states are compared with assertSame.
     */
    private fun state() = machine.stateFlow.value as StateMachine

    /** Connects and returns the opened gatt with its callback; without a service, discovery fails. */
    private fun connect(withService: Boolean = true): Pair<BluetoothGatt, GattCallbackImpl> {
        // After this event the state must be a ServicesRequest holding the new connection, or the
        // cast on the next line fails.
        machine.sendEvent(DisconnectedState.INSTANCE)
        val connection = (state() as ServicesRequest).connection
        // The controller keeps the connection under its gatt, which is how the platform callbacks
        // find the machine.
        assertSame(connection, (controller.pendingCallbacks[connection.gatt] as ConnectionRecord).connection)
        // A primary service is added so that discovery has something to find.
        if (withService) shadowOf(connection.gatt).addDiscoverableService(
            BluetoothGattService(UUID.fromString("0000aaa0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY))
        return connection.gatt to connection.listener as GattCallbackImpl
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun awaitState(expected: StateMachine) {
        val end = System.currentTimeMillis() + 3000
        // Polls every 20 ms for up to 3 seconds and then asserts, so a state that is never reached
        // fails showing the actual state.
        while (state() !== expected && System.currentTimeMillis() < end) Thread.sleep(20)
        assertSame(expected, state())
    }

    /**
     * Cancelling the scope stops the machine's and the controller's coroutines after each test.
     */
    @After
    fun stop() = scope.cancel()

    @Test
    fun aConnectionIsLinkedAfterSetupAndClosedAndUnregisteredWhenLostThenMayReconnect() {
        shadowOf(context).grantPermissions(*BleConstants.CONNECT_PERMISSIONS)
        val (gatt, callback) = connect()

        // Connected: MTU, discovery and subscription follow one another, then the link exists.
        callback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        idle()
        // The cast fails unless MTU, discovery and subscription all completed during idle.
        val link = (state() as LinkScope).link
        assertSame(gatt, link.connection.gatt)

        // Lost: the link's loops end, the gatt is closed and unregistered, so its callbacks are dropped.
        callback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED)
        idle()
        // After a loss the machine sits in ConnectedState until the disconnect delay ends.
        assertSame(ConnectedState.INSTANCE, state())
        assertTrue(shadowOf(gatt).isClosed)
        assertTrue(controller.pendingCallbacks.isEmpty())
        // A late callback on the closed gatt is dropped, as the unchanged state shows.
        callback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        idle()
        assertSame(ConnectedState.INSTANCE, state())

        // After the disconnect delay it connects again with a new gatt; lost before the link, that
        // one is closed at once.
        awaitState(ConnectingState.INSTANCE)
        val (again, againCallback) = connect()
        // The reconnect opens a new gatt object rather than reusing the closed one.
        assertNotSame(gatt, again)
        // A request made for the earlier connection does not touch the new one.
        machine.sendEvent(ConnectRequest(link.connection))
        // The machine stays on the new connection's ServicesRequest.
        assertSame(again, (state() as ServicesRequest).connection.gatt)
        // Lost before the link exists, the second gatt goes through the same close and unregister
        // path.
        againCallback.onConnectionStateChange(again, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED)
        idle()
        assertSame(ConnectedState.INSTANCE, state())
        assertTrue(shadowOf(again).isClosed)
    }

    @Test
    fun aFailedSetupStepClosesAndUnregistersTheGatt() {
        shadowOf(context).grantPermissions(*BleConstants.CONNECT_PERMISSIONS)
        val (gatt, callback) = connect(withService = false)
        callback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        idle()
        // A failed setup ends in the same state as a loss, with the gatt closed and unregistered.
        assertSame(ConnectedState.INSTANCE, state())
        assertTrue(shadowOf(gatt).isClosed)
        assertTrue(controller.pendingCallbacks.isEmpty())
    }
}
