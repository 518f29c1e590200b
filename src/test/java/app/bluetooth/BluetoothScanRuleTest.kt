/*
 * Runs BluetoothStateFlow.Scan over a real BleController and Robolectric's shadow LE scanner,
 * whose registered callbacks show whether a scan is running. Scan results are fed straight into
 * controller.events. The collected lists are checked while collection lasts, and the callbacks are
 * checked again after it is cancelled.
 */
package app.bluetooth

import android.bluetooth.BluetoothAdapter
import android.os.Handler
import android.os.Looper
import app.bluetooth2.BleConstants
import app.bluetooth2.BleController
import app.bluetooth2.BluetoothState
import app.bluetooth2.DiscoveredDevice
import app.bluetooth2.ScanError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import permission.PermissionCache

/**
 * The scan rule of BluetoothStateFlow.Scan: only with the adapter On does it scan, from
 * subscription until collection ends, listing each device address once with its latest result;
 * otherwise it gives one empty list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BluetoothScanRuleTest {

    @Test
    fun scansWhileCollectedAndKeepsTheLatestResultPerAddress() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(*BleConstants.SCAN_PERMISSIONS, *BleConstants.CONNECT_PERMISSIONS)
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // The adapter is enabled so that adapter.bluetoothLeScanner is available to shadow.
        shadowOf(adapter).setEnabled(true)
        val appScope = CoroutineScope(Dispatchers.Unconfined + Job())
        val controller = BleController(adapter, PermissionCache(context), Handler(Looper.getMainLooper()), context, appScope)
        val scanner = shadowOf(adapter.bluetoothLeScanner)

        // With the state Off, the flow gives one empty list and completes, which is why toList
        // returns; the next line shows no callback was registered.
        assertEquals(listOf(emptyList<Any>()), withTimeout(3000) { BluetoothStateFlow.Scan(controller, BluetoothState.Off).flow.toList() })
        assertTrue(scanner.scanCallbacks.isEmpty())

        var latest: List<*> = emptyList<Any>()
        val scan = launch(Dispatchers.Unconfined) {
            // Launched Unconfined, the collector subscribes before launch returns, so the
            // registration can be checked on the next line.
            BluetoothStateFlow.Scan(controller, BluetoothState.On).flow.collect { latest = it as List<*> }
        }
        // Exactly one callback, the controller's own, is registered while collection lasts.
        assertEquals(setOf(controller.scanCallback), scanner.scanCallbacks)

        val flashA = DiscoveredDevice("AA:00:00:00:00:01", "A", emptyList<Any>(), emptyMap<Any, Any>())
        val flashB = DiscoveredDevice("AA:00:00:00:00:02", "B", emptyList<Any>(), emptyMap<Any, Any>())
        // Has the same address as flashA and comes later in the stream, so it should take flashA's
        // place in the list.
        val flashAAgain = DiscoveredDevice("AA:00:00:00:00:01", "A", emptyList<Any>(), emptyMap<Any, Any>())
        // The ScanError in the middle neither empties the list nor ends the flow.
        for (event in listOf(flashA, flashB, ScanError("Error 2"), flashAAgain)) controller.events.emit(event)
        // Polls every 10 ms until A's latest result holds the first place and B appears once; the
        // timeout fails the test otherwise.
        withTimeout(3000) { while (latest != listOf(flashAAgain, flashB)) delay(10) }

        scan.cancel()
        // Ending collection unregisters the callback, which stops the scan.
        assertTrue(scanner.scanCallbacks.isEmpty())
        appScope.cancel()
    }
}
