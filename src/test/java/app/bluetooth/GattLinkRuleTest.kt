/*
 * Runs a GattLink against a Robolectric BluetoothGatt and plays the platform's callbacks into it
 * by reducing the matching event against a LinkScope. Writes and subscriptions are launched on an
 * unconfined scope, so each one runs until it waits for its callback before the next test line.
 * The test then inspects the characteristic the link wrote to, or the variable a launched write
 * fills in. The machine, the link and the state share that scope, and stop cancels it after each
 * test.
 */
package app.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattCharacteristic.PERMISSION_WRITE
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import app.bluetooth2.BleConstants
import app.bluetooth2.GattConnection
import app.bluetooth2.GattException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.UUID

/**
 * The rules of GattLink, the open link to a flash: GATT operations run one at a time; a write waits
 * for the write callback of its own characteristic and takes that callback's error; a characteristic
 * is subscribed once and its values reach every collector; once the link is closed a write fails
 * with "Connection closed"; a write with no callback is given up after 1000 ms and the queue goes on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GattLinkRuleTest {

    /**
     * An unconfined dispatcher with its own Job: launched coroutines run inline up to their first
     * suspension, and cancelling the scope ends them all.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined + Job())
    // The platform's callbacks are played into the machine by hand below.
    private val gatt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
        .connectGatt(RuntimeEnvironment.getApplication(), false, object : BluetoothGattCallback() {})
    /**
     * Wraps the shadowed gatt with a null callback, because callbacks reach the link through
     * reduce here instead of through the platform.
     */
    private val connection = GattConnection(gatt, null)
    private val machine = GattConnectionMachine(null, "00:11:22:33:44:55", scope)
    private val link = GattLink(machine, connection, scope)
    /**
     * Every event below is reduced against this one LinkScope, so it reaches this link.
     */
    private val state = LinkScope(link)

    /**
     * A writable, notifiable characteristic that carries the client configuration descriptor,
     * which is the descriptor a subscription writes.
     */
    private fun characteristic(uuid: String) =
        BluetoothGattCharacteristic(UUID.fromString(uuid), PROPERTY_WRITE or PROPERTY_NOTIFY, PERMISSION_WRITE).apply {
            addDescriptor(BluetoothGattDescriptor(BleConstants.CLIENT_CONFIG_UUID, BluetoothGattDescriptor.PERMISSION_WRITE))
        }

    private val command = characteristic("0000aaa1-0000-1000-8000-00805f9b34fb")
    private val status = characteristic("0000aaa2-0000-1000-8000-00805f9b34fb")

    /**
     * Adding the characteristics gives each of them a parent service; the service object itself is
     * not kept.
     */
    init {
        BluetoothGattService(UUID.fromString("0000aaa0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
            .apply { addCharacteristic(command); addCharacteristic(status) }
    }

    @After
    fun stop() = scope.cancel()

    @Test
    fun aWriteWaitsForItsOwnCallbackAndTakesItsErrorAndFailsOnceClosed() {
        var outcome: Any? = null
        // Records the write's result: "written" on success and the thrown exception on failure. It
        // stays null while the write still waits.
        fun write(bytes: ByteArray, withResponse: Boolean) = scope.launch {
            outcome = runCatching { link.write(command, bytes, withResponse, true) }.let { it.exceptionOrNull() ?: "written" }
        }
        write(byteArrayOf(1, 2, 3), withResponse = false)
        // The write runs inline until it waits for its callback, so the value and the no-response
        // write type are already set on the characteristic.
        assertArrayEquals(byteArrayOf(1, 2, 3), command.value)
        assertEquals(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE, command.writeType)
        // The callback of another characteristic does not finish it; its own does.
        GattConnectionMachine.reduce(machine, state, CharacteristicReadRequest(connection, status, null))
        // Still null: the callback for status did not complete the write to command.
        assertEquals(null, outcome)
        GattConnectionMachine.reduce(machine, state, CharacteristicReadRequest(connection, command, null))
        assertEquals("written", outcome)

        // A failed callback's error is the writer's error.
        outcome = null
        val failed = GattException("write failed", 0)
        write(byteArrayOf(4), withResponse = true)
        // A write with response uses the default write type.
        assertEquals(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT, command.writeType)
        GattConnectionMachine.reduce(machine, state, CharacteristicReadRequest(connection, command, failed))
        // assertSame shows the writer gets the event's exact exception, not a wrapper.
        assertSame(failed, outcome)

        // Closing the link fails the write still queued and every later one.
        outcome = null
        var disconnected = false
        write(byteArrayOf(5), withResponse = true)
        var queued: Any? = null
        // Launched while the previous write still waits, so it queues behind it; its failure is
        // kept apart in queued.
        scope.launch { queued = runCatching { link.write(command, byteArrayOf(6), true, true) }.exceptionOrNull() }
        // The lambda sets disconnected. The assertions after it show that startLoops has called
        // the lambda and failed both pending writes before it returns.
        link.startLoops { disconnected = true }
        assertTrue(disconnected)
        assertEquals("Connection closed", (queued as GattException).message)
        // A write started after the link closed fails at once with the same message.
        write(byteArrayOf(7), withResponse = true)
        assertEquals("Connection closed", (outcome as GattException).message)
    }

    @Test
    fun aWriteWithNoCallbackTimesOutAndTheQueueGoesOn() {
        var timedOut: Throwable? = null
        // No event will be reduced for this write, so only the timeout can end it.
        scope.launch { timedOut = runCatching { link.write(command, byteArrayOf(1), true, true) }.exceptionOrNull() }
        // No callback comes: after 1000 ms the write is given up and its caller cancelled.
        Thread.sleep(1500)
        // The timeout reaches the caller as a CancellationException, not a GattException. The
        // sleep leaves 500 ms beyond the 1000 ms limit.
        assertTrue(timedOut is CancellationException)
        // The next queued write still reaches the flash.
        scope.launch { link.write(command, byteArrayOf(2), true, true) }
        // Checked right after launch: the queue is free again, so the next write reaches the
        // characteristic inline.
        assertArrayEquals(byteArrayOf(2), command.value)
    }

    @Test
    fun aCharacteristicIsSubscribedOnceAfterItsDescriptorIsWrittenAndAFailedEnableIsRetried() {
        // Lets the shadow gatt accept enabling notifications on status, so observeCharacteristic
        // gets as far as writing the descriptor.
        shadowOf(gatt).allowCharacteristicNotification(status)
        val first = mutableListOf<List<Byte>>()
        var error: Throwable? = null
        // The failure is caught rather than thrown, so the test can inspect it after the collector
        // ends.
        val job = scope.launch {
            runCatching { link.observeCharacteristic(status).collect { first += it.toList() } }.onFailure { error = it }
        }
        // The flash refuses: the collector fails, and nothing is remembered for the characteristic.
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, status.getDescriptor(BleConstants.CLIENT_CONFIG_UUID).value)
        // A descriptor-write event for status with false and no error. The assertions below show
        // that this fails the collector.
        GattConnectionMachine.reduce(machine, state, CharacteristicWriteRequest(connection, status, false, null))
        assertTrue((error as GattException).message!!.startsWith("Failed to enable notifications"))
        assertFalse(job.isActive)
        // An empty notifiers map shows that the failed subscription left no entry, so the next
        // observer enables notifications again.
        assertTrue(link.notifiers.value.isEmpty())

        // The next subscription enables it again; after that a second collector shares the same flow.
        scope.launch { link.observeCharacteristic(status).collect { first += it.toList() } }
        // With true this time the subscription succeeds, and status gets its entry in notifiers.
        GattConnectionMachine.reduce(machine, state, CharacteristicWriteRequest(connection, status, true, null))
        // The descriptor value is reset, so a second descriptor write would show. It is still [0,
        // 0] below, which proves the second collector wrote nothing.
        status.getDescriptor(BleConstants.CLIENT_CONFIG_UUID).value = byteArrayOf(0, 0)
        val second = mutableListOf<List<Byte>>()
        scope.launch { link.observeCharacteristic(status).collect { second += it.toList() } }
        assertArrayEquals(byteArrayOf(0, 0), status.getDescriptor(BleConstants.CLIENT_CONFIG_UUID).value)
        // There is a single key, so both collectors share one flow.
        assertEquals(setOf(status), link.notifiers.value.keys)

        // A value event for status carrying 9, 8 reaches each collector exactly once.
        GattConnectionMachine.reduce(machine, state, CharacteristicWriteBytesRequest(connection, status, byteArrayOf(9, 8), null))
        assertEquals(listOf(listOf<Byte>(9, 8)), first)
        assertEquals(listOf(listOf<Byte>(9, 8)), second)
    }
}
