/*
 * Drives a real BleController over Robolectric's shadow adapter in three stages. First each
 * adapter state is set and a new Adapter flow's first value is checked. Then one flow is followed
 * across a state-changed broadcast, and finally a flow without permission is collected to its end.
 * The Unconfined scope lets launched collectors run at once on the test thread.
 */
package app.bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.bluetooth2.BleConstants
import app.bluetooth2.BleController
import app.bluetooth2.BluetoothState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import permission.PermissionCache

/**
 * The adapter state rule of BluetoothStateFlow.Adapter, which the Bluetooth screens and the scan
 * rest on (they scan and read bonded devices only when it is On): with the permission it gives the
 * adapter's state (off, turning on, on, turning off) at once and again after each state-changed
 * broadcast; without it, PermissionDenied only.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdapterStateRuleTest {

    @Test
    fun givesTheAdapterStateAndFollowsItsBroadcasts() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(*BleConstants.SCAN_PERMISSIONS, *BleConstants.CONNECT_PERMISSIONS)
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // The Job makes the scope cancellable; it is cancelled at the end so controller work does
        // not outlive the test.
        val appScope = CoroutineScope(Dispatchers.Unconfined + Job())
        val controller = BleController(adapter, PermissionCache(context), Handler(Looper.getMainLooper()), context, appScope)

        val states = listOf(
            BluetoothAdapter.STATE_OFF to BluetoothState.Off,
            BluetoothAdapter.STATE_TURNING_ON to BluetoothState.TurningOn,
            BluetoothAdapter.STATE_ON to BluetoothState.On,
            BluetoothAdapter.STATE_TURNING_OFF to BluetoothState.TurningOff,
        )
        for ((code, state) in states) {
            shadowOf(adapter).setState(code)
            // A new flow is made for each state, and its first value must be the mapped state. The
            // timeout turns a flow that never emits into a failure instead of a hang.
            assertEquals(state, withTimeout(3000) { BluetoothStateFlow.Adapter(controller, true).flow.first() })
        }

        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON)
        val seen = mutableListOf<Any?>()
        // Launched Unconfined, the collector subscribes and takes the initial On before the next
        // line changes the state.
        val following = launch(Dispatchers.Unconfined) { BluetoothStateFlow.Adapter(controller, true).flow.collect { seen += it } }
        shadowOf(adapter).setState(BluetoothAdapter.STATE_TURNING_OFF)
        // The flow is expected to read the state again on this broadcast, which is delivered once
        // the main looper is idled.
        context.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelling before the assertion stops further collection, so seen holds exactly the
        // initial state and the broadcast state.
        following.cancel()
        assertEquals(listOf(BluetoothState.On, BluetoothState.TurningOff), seen)

        // toList returns only because this flow completes after giving PermissionDenied.
        assertEquals(listOf(BluetoothState.PermissionDenied), BluetoothStateFlow.Adapter(controller, false).flow.toList())
        appScope.cancel()
    }
}
