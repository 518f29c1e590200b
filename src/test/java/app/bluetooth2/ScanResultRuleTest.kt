/*
 * Feeds hand-made ScanResults and a failure code straight into the controller's scanCallback and
 * collects what its events flow emits. The collector runs on an unconfined scope, so each
 * callback's event is already in the list when the call returns. That lets the test count and
 * inspect the events in order.
 */
package app.bluetooth2

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import permission.PermissionCache
import java.util.UUID

/**
 * The rule of ScanResultCallback, by which advertisements become entries of the flash list: a
 * result with a scan record gives the device's address with its advertised service UUIDs and
 * service data by UUID (empty when not advertised); a result without a record gives nothing; a
 * failed scan gives ScanError("Error <code>").
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScanResultRuleTest {

    /**
     * Expands a 16-bit short UUID onto the Bluetooth base UUID, the form in which ScanRecord
     * reports service UUIDs.
     */
    private fun uuid16(short: Int) = UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", short))

    @Test
    fun recordsBecomeDevicesWithTheirServicesAndFailuresBecomeErrors() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = BluetoothAdapter.getDefaultAdapter()
        val appScope = CoroutineScope(Dispatchers.Unconfined + Job())
        val controller = BleController(adapter, PermissionCache(context), Handler(Looper.getMainLooper()), context, appScope)
        val events = mutableListOf<Any?>()
        // Collects every emitted event. The dispatcher is unconfined, so the list fills during
        // each callback.
        appScope.launch { controller.events.collect { events += it } }
        val flash = adapter.getRemoteDevice("AA:00:00:00:00:01")

        // Flags; complete 16-bit service list (0xFEA0, 0x180F); service data for 0x180F = 42 07.
        val advertised = ScanRecord.parseFromBytes(byteArrayOf(
            2, 0x01, 0x06,
            5, 0x03, 0xA0.toByte(), 0xFE.toByte(), 0x0F, 0x18,
            5, 0x16, 0x0F, 0x18, 0x42, 0x07,
        ))
        controller.scanCallback.onScanResult(1, ScanResult(flash, advertised, -50, 0L))
        // A result without a record adds no event, as the count below shows.
        controller.scanCallback.onScanResult(1, ScanResult(flash, null, -50, 0L))
        // A record that carries only flags still yields a device, with an empty service list and
        // empty service data.
        controller.scanCallback.onScanResult(1, ScanResult(flash, ScanRecord.parseFromBytes(byteArrayOf(2, 0x01, 0x06)), -60, 0L))
        controller.scanCallback.onScanFailed(2)

        // Three events: the full record, the flags-only record and the failure. The record-less
        // result gave none.
        assertEquals(3, events.size)
        val seen = events[0] as DiscoveredDevice
        assertEquals("AA:00:00:00:00:01", seen.address)
        assertEquals(listOf(uuid16(0xFEA0), uuid16(0x180F)), seen.services)
        assertEquals(setOf(uuid16(0x180F)), seen.serviceData.keys)
        assertArrayEquals(byteArrayOf(0x42, 0x07), seen.serviceData[uuid16(0x180F)] as ByteArray)
        val bare = events[1] as DiscoveredDevice
        assertEquals(emptyList<Any>() to emptyMap<Any, Any>(), bare.services to bare.serviceData)
        assertEquals("Error 2", (events[2] as ScanError).message)
        // Cancels the collector so it does not outlive the test.
        appScope.cancel()
    }
}
