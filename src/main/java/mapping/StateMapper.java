/*
 * A cold flow whose collect subscribes to upstream through a collector chosen by kind. Only kind
 * 11 is handled; any other kind throws on collect. For kind 11, owner must be the BluetoothDevice2
 * and each upstream value a ControlPipeline. DeviceStateCollector cancels the scope built for the
 * previous value, opens a new supervisor scope under the device scope, and emits the Capabilities
 * that capabilitiesOf builds in that scope.
 */
package mapping;

import java.util.List;

import app.bluetooth.ConnectedState2;
import app.bluetooth.GattConnectionMachine;
import app.bluetooth.GattLink;
import app.bluetooth.IdleState2;
import app.bluetooth.PendingState;
import app.bluetooth.ReadyState;
import app.device.BluetoothDevice2;
import app.device.Capabilities;
import app.device.DependencyProvider;
import app.device.DeviceCapabilities;
import app.device.ModelCapabilities;
import app.device.NameCapabilities;
import base.ControlPipeline;
import devices.DeviceModel;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.internal.ContextScope;

/**
 * A flow that maps each upstream value with the mapping chosen by kind; 11 turns a device's
 * combined state (connection, model, busy) into the capability set the device offers in it.
 */
public final class StateMapper implements Flow {

    public final Flow upstream;

    /**
     * Untyped because its type depends on kind; kind 11 casts it to BluetoothDevice2 on every
     * collect.
     */
    public final Object owner;

    public final int kind;

    public StateMapper(Flow upstream, Object owner, int kind) {
        this.upstream = upstream;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.kind) {
            case 11: {
                // Each collection gets a new DeviceStateCollector, so two collectors of this flow
                // never share a state scope.
                Object result = this.upstream.collect(new DeviceStateCollector(collector, (BluetoothDevice2) this.owner), continuation);
                // Passes the suspension marker on when upstream suspends; otherwise collection has
                // finished and Unit is the result.
                return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("Unknown mapping " + this.kind);
        }
    }

    /**
     * Builds each state's capability set in a scope of its own, a child of the device scope that
     * lives until the next state arrives, so the coroutines of a connected set stop when the device
     * leaves that state.
     */
    static final class DeviceStateCollector implements FlowCollector {
        final FlowCollector downstream;
        final BluetoothDevice2 device;
        /**
         * Null until the first value; after that, the scope of the latest state, replaced on each
         * emit.
         */
        CoroutineScope stateScope;

        DeviceStateCollector(FlowCollector downstream, BluetoothDevice2 device) {
            this.downstream = downstream;
            this.device = device;
        }

        @Override
        public Object emit(Object value, Continuation continuation) {
            // Cancels the previous state's scope before the next set is built, so its coroutines
            // stop before the new set reaches downstream.
            if (this.stateScope != null) {
                CoroutineScopeKt.cancel(this.stateScope, null);
            }
            // A supervisor job, as the device scope's, keeps one capability's failure from
            // cancelling the others.
            CoroutineContext deviceContext = this.device.scope.getCoroutineContext();
            // Giving SupervisorJob the device's Job as parent makes the state scope a child of the
            // device scope. Cancelling the device scope therefore also ends the latest state
            // scope, which no later emit would cancel.
            this.stateScope = new ContextScope(deviceContext.plus(SupervisorKt.SupervisorJob(JobKt.getJob(deviceContext))));
            return this.downstream.emit(capabilitiesOf((ControlPipeline) value, this.stateScope), continuation);
        }

        /**
         * A dropped (busy) device keeps only its name; without a connection machine there is only
         * the name as well. Disconnected, it can be connected (the holder); connecting, it can be
         * disconnected (the task); disconnecting, it offers model and name only. Connected, the
         * first capability provider builds the full set, and without one the device can only be
         * disconnected and reports the empty model.
         */
        Capabilities capabilitiesOf(ControlPipeline value, CoroutineScope scope) {
            BluetoothDevice2 device = this.device;
            Flow name = device.name;
            // Busy is checked first, so a busy device gets the name-only set whatever its
            // connection.
            if (value.busy) {
                return new NameCapabilities(name);
            }
            GattConnectionMachine bluetoothDevice = device.bluetoothDevice;
            if (bluetoothDevice == null) {
                // Without a connection machine, the model and connection fields are never read.
                return new ModelCapabilities(name, 3);
            }
            // The cast comes only after the machine check; a model that is not a DeviceModel
            // throws ClassCastException here.
            DeviceModel model = (DeviceModel) value.model;
            Object connection = value.connection;
            if (connection instanceof PendingState) {
                return new ModelCapabilities(bluetoothDevice, model, name, 1);
            }
            if (connection instanceof IdleState2) {
                return new ModelCapabilities(bluetoothDevice, model, name, 0);
            }
            if (connection instanceof ReadyState) {
                return new ModelCapabilities(model, name);
            }
            // Any connection outside the four handled classes throws NoWhenBranchMatchedException.
            if (!(connection instanceof ConnectedState2)) {
                throw new NoWhenBranchMatchedException();
            }
            GattLink link = ((ConnectedState2) connection).link;
            List providers = device.capabilityProviders;
            // Only the first provider is used and any others are ignored; an empty list leads to
            // the reduced set below.
            DependencyProvider provider = providers.isEmpty() ? null : (DependencyProvider) providers.get(0);
            if (provider == null) {
                return new DeviceCapabilities(bluetoothDevice, name);
            }
            // The full set receives the state scope, so the coroutines it starts are cancelled by
            // the next emit.
            return new DeviceCapabilities(device, bluetoothDevice, link, model, name, scope, provider);
        }
    }
}
