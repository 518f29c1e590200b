/*
 * transformLatest calls invoke for each state, so a new adapter state cancels the previous scan's
 * emitAll and starts a fresh one.
 */
package app.bluetooth

import app.bluetooth2.BleController
import app.bluetooth2.BluetoothState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * transformLatest body of the shared scan flow: for each Bluetooth adapter state, the devices
 * found by [BluetoothStateFlow.Scan] (an empty list unless the adapter is On).
 */
class ScanFlow(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val controller: BleController?,
    @JvmField val kind: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, state: Any?) {
        // state must be a BluetoothState; any other value fails the cast.
        collector.emitAll(BluetoothStateFlow.Scan(controller, state as BluetoothState).flow)
    }
}
