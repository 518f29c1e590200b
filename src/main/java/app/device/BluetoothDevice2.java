/*
 * Represents one Bluetooth device as a stream of states built from its connection status, its
 * model and a busy flag. The constructor checks its arguments and creates a supervisor-job scope
 * on the pup dispatcher. It seeds the model state from the provider and observes the name for the
 * id. It creates a GATT connection machine only when a BLE controller is given. These three
 * sources are combined, shared, mapped, logged and held in an eagerly started StateFlow. A
 * coroutine running ImageRouter is then launched in the same scope. registerHandlers is a separate
 * static helper that subscribes each bundle's reader to its session by message class.
 */
package app.device;

import java.util.List;

import kotlin.jvm.internal.Ref;

import app.bluetooth2.BleController;

import app.bluetooth.GattConnectionMachine;
import app.bluetooth.PendingState;

import flows.FlowUtils;

import checks.Preconditions;

import collections.CollectionUtils;

import ui.control.CombineStateLambda;

import config.ConfigSelector;

import kotlinx.coroutines.internal.ContextScope;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import coroutines.PacketFactory;
import kotlinx.coroutines.CompletableJob;

import devices.DeviceModelProvider;
import app.devices.Device;

import defaults.Suppliers;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function1;

import callbacks.UpdateLambda;

import mapping.StateMapper;

import device.messages.ConnectionBundle;
import device.messages.MessageSession;

import app.devicemanagement.DeviceNameManager;

import app.channel.PupChannelFactory;

import kotlin.reflect.KClass;
import sync.Updates;

import scopes.CoroutineScopes;

import sharing.SharingPolicy;

import flow.FlashStateHolder;

public final class BluetoothDevice2 implements Device {

    /**
     * Stored as given by the caller; the constructor itself does not read it.
     */
    public final List capabilityProviders;

    public final DeviceModelProvider deviceModelProvider;

    public final PupChannelFactory pupChannelFactory;

    public final String id;

    public final String address;

    public final ContextScope scope;

    public final MutableStateFlow model;

    public final Flow name;

    public final GattConnectionMachine bluetoothDevice;

    public final MutableStateFlow busy;

    public final StateFlow state;

    /**
     * The name provider is cast to DeviceNameManager, so another DeviceNameProvider implementation
     * fails with ClassCastException. bleController may be null. i picks the initial model through
     * deviceModelProvider.modelFor.
     */
    public BluetoothDevice2(List list, DeviceModelProvider deviceModelProvider, PupChannelFactory pupChannelFactory, DeviceNameProvider dismissEvent, BleController bleController, CoroutineDispatcher coroutineDispatcher, CoroutineDispatcher coroutineDispatcher2, String str, String str2, int i) {
        Preconditions.checkNotNullParameter(list, "capabilityProviders");
        Preconditions.checkNotNullParameter(deviceModelProvider, "deviceModelProvider");
        Preconditions.checkNotNullParameter(pupChannelFactory, "pupChannelFactory");
        Preconditions.checkNotNullParameter(dismissEvent, "nameManager");
        Preconditions.checkNotNullParameter(coroutineDispatcher, "bluetoothDispatcher");
        Preconditions.checkNotNullParameter(coroutineDispatcher2, "pupDispatcher");
        Preconditions.checkNotNullParameter(str, "id");
        Preconditions.checkNotNullParameter(str2, "address");
        this.capabilityProviders = list;
        this.deviceModelProvider = deviceModelProvider;
        this.pupChannelFactory = pupChannelFactory;
        this.id = str;
        this.address = str2;
        // With a supervisor job, one failing child coroutine does not cancel its siblings. The pup
        // dispatcher is the default for everything launched in this scope.
        CoroutineScope coroutineScope = CoroutineScopes.createScope(CollectionUtils.plus((CompletableJob) CoroutineScopes.createSupervisorJob(), coroutineDispatcher2));
        this.scope = (ContextScope) coroutineScope;
        MutableStateFlow modelState = ConfigSelector.createStateFlow(deviceModelProvider.modelFor(i));
        this.model = (MutableStateFlow) modelState;
        this.name = ((DeviceNameManager) dismissEvent).observeName(str);
        // The machine's scope keeps this scope's job but switches to the bluetooth dispatcher, so
        // cancelling scope also stops GATT work. With no controller the field stays null.
        this.bluetoothDevice = bleController != null ? new GattConnectionMachine(bleController, str2, new ContextScope(this.scope.getCoroutineContext().plus(coroutineDispatcher))) : null;
        MutableStateFlow busyState = ConfigSelector.createStateFlow(Boolean.FALSE);
        this.busy = (MutableStateFlow) busyState;
        Flow connectionState;
        // Without a machine, or when toFlowOrNull yields null, a single PendingState stands in for
        // the connection state. This keeps combine fed with three sources.
        if (this.bluetoothDevice != null) {
            MutableStateFlow machineState = this.bluetoothDevice.stateFlow;
            connectionState = FlowUtils.toFlowOrNull(new FlashStateHolder(machineState, 1));
            if (connectionState == null) {
                connectionState = FlowUtils.flowOf(PendingState.INSTANCE);
            }
        } else {
            connectionState = FlowUtils.flowOf(PendingState.INSTANCE);
        }
        // The combined tuple is shared in the device scope before StateMapper maps it with this
        // device.
        Flow combined = PacketFactory.shareIn(FlowUtils.combine(connectionState, modelState, busyState, new CombineStateLambda(null, 1)), coroutineScope);
        // Starts eagerly, at construction, rather than on first subscriber. Until the mapped flow
        // emits, getState holds a ModelCapabilities of kind 4 that carries only the name value.
        this.state = (StateFlow) FlowUtils.stateIn(FlowUtils.transform(new StateMapper(combined, this, 11), new DeviceStateLogger(this, null)), coroutineScope, SharingPolicy.EAGERLY, new ModelCapabilities(this.name, 4));
        // ImageRouter runs in scope for as long as that scope lives.
        CoroutineScopes.launch(coroutineScope, null, 0, new ImageRouter(this, null), 3);
    }

    /**
     * For each bundle, the reader function is added to the session's subscribers under its message
     * class. Suppliers.LIST supplies the entry when the class has none yet. A null session, class
     * or reader in any bundle throws before that bundle is registered.
     */
    public static final void registerHandlers(Ref.ObjectRef messageBatch) {
        for (ConnectionBundle bundle : (Iterable<ConnectionBundle>) messageBatch.element) {
            MessageSession messageSession = bundle.session;
            KClass messageClass = bundle.writer;
            Function1 function1 = bundle.reader;
            Preconditions.checkNotNullParameter(messageSession, "this$0");
            Preconditions.checkNotNullParameter(messageClass, "$msgClass");
            Preconditions.checkNotNullParameter(function1, "$handler");
            Updates.update(messageSession.subscribers, messageClass, Suppliers.LIST, new UpdateLambda(function1, 20));
        }
    }

    @Override
    public final Flow getState() {
        return this.state;
    }
}
