package app.bluetooth;

import app.bluetooth2.BleController;
import app.bluetooth2.BluetoothState;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import zh.f2_2;
import zh.q1_2;

/**
 * Holds a shared flow built from the Bluetooth state and a scan flow, shared within the app scope.
 */
public final class ConnectionFlowHolder {
  public final q1_2 flow;

  public ConnectionFlowHolder(BleController bleController, CoroutineScope appScope) {
    Flow bondedState;
    // With no controller, or a controller without state, the flow reports Unsupported once instead
    // of failing.
    if (bleController == null || (bondedState = bleController.state) == null) {
      bondedState = pg.e.Q(BluetoothState.Unsupported);
    }
    // kept alive for 10 s after the last subscriber leaves
    this.flow = (q1_2) pg.e.H0(pg.e.V0(bondedState, new ScanFlow(null, bleController, 0)),
        appScope,
        new f2_2(10000L, 0L)
    );
  }
}
