/*
 * Builds one shared flow that follows the Bluetooth adapter state. Each new state cancels the
 * running ScanFlow work and starts it again, and the result is shared in the app scope. If the
 * controller or its adapter state is null, a constant Unsupported state flow is used in its place.
 */
package app.bluetooth;

import app.bluetooth2.BleController;
import app.bluetooth2.BluetoothState;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ConnectionFlowHolder {
  public final SharedFlow flow;

  public ConnectionFlowHolder(BleController bleController, CoroutineScope appScope) {
    Flow bondedState;
    if (bleController == null || (bondedState = bleController.adapterState) == null) {
      bondedState = StateFlowKt.MutableStateFlow(BluetoothState.Unsupported);
    }
    // kept alive for 10 s after the last subscriber leaves
    this.flow = (SharedFlow) FlowKt.shareIn(FlowKt.transformLatest(bondedState, new ScanFlow(null, bleController, 0)),
        appScope,
        SharingStarted.Companion.WhileSubscribed(10000L, 0L), 0
    );
  }
}
