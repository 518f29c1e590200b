package app.bluetooth2

import android.bluetooth.BluetoothAdapter
import config.ConfigSelector
import kotlinx.coroutines.flow.FlowCollector

/** Flow body that emits the current state of the adapter. */
class AdapterStateLambda(
    private val adapter: BluetoothAdapter,
) {
    /**
     * Emits exactly once per invocation, so the resulting flow completes after a single state
     * value.
     */
    suspend operator fun invoke(flowCollector: FlowCollector<Any?>) {
        flowCollector.emit(ConfigSelector.toBluetoothState(adapter))
    }
}
