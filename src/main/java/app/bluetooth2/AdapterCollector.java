/*
 * Wraps a source Flow so that collecting it hands the source a DeviceFlowCollector carrying the
 * downstream collector, the Bluetooth adapter and a mode flag of 0 or 1. If the source's collect
 * returns COROUTINE_SUSPENDED, that marker is passed up; any other result becomes Unit.INSTANCE,
 * as a completed suspend call returns.
 */
package app.bluetooth2;

import android.bluetooth.BluetoothAdapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class AdapterCollector implements Flow {
    /**
     * Only 0 is checked; every other value, such as 5 or -1, takes the default branch and passes 1
     * to DeviceFlowCollector.
     */
    public final int mode;
    public final Flow source;
    public final BluetoothAdapter adapter;

    public AdapterCollector(Flow flow, BluetoothAdapter bluetoothAdapter, int mode) {
        this.mode = mode;
        this.source = flow;
        this.adapter = bluetoothAdapter;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect;
        switch (mode) {
            case 0:
                collect = this.source.collect(new DeviceFlowCollector(flowCollector, this.adapter, 0), continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect;
            default:
                collect = this.source.collect(new DeviceFlowCollector(flowCollector, this.adapter, 1), continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return collect;
        }
    }
}
