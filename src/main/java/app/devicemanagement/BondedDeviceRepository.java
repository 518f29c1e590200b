/*
 * Exposes the controller's bonded-device list as a flow, plus a second flow that first seeds
 * stored names for the listed devices and then passes each list on unchanged.
 */
package app.devicemanagement;

import app.bluetooth2.BleController;
import app.capture.controls3.DelayedFlowWrapper;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;

public final class BondedDeviceRepository {

    public final DelayedFlowWrapper bondedFlow;

    public final BleController bluetoothManager;

    public final DelayedFlowWrapper names;

    public final DeviceNameManager nameManager;

    public BondedDeviceRepository(DeviceNameManager deviceNameManager, BleController bluetoothManager2) {
        Intrinsics.checkNotNullParameter(deviceNameManager, "deviceNameManager");
        Intrinsics.checkNotNullParameter(bluetoothManager2, "bluetoothManager");
        this.nameManager = deviceNameManager;
        this.bluetoothManager = bluetoothManager2;
        this.bondedFlow = new DelayedFlowWrapper(bluetoothManager2.bondedState, 26);
        // onEach runs the name sync before each list reaches collectors of names, so a collector
        // only sees a list after names for its devices are stored.
        this.names = new DelayedFlowWrapper(FlowKt.onEach(this.bondedFlow, new SyncDeviceNamesCoroutine(this, null)), 27);
    }
}
