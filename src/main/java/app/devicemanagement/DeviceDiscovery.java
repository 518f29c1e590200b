/*
 * Builds the shared device list and answers quick questions about single devices. The constructor
 * combines the stored descriptions with the bonded-device names flow, folds every combined value
 * into a running list that starts empty, drops repeats and shares the result in the given scope.
 * The two query methods skip the flows and read current state directly: stored preferences for
 * descriptions and the controller's latest bonded list for bonding. Both answer false for any
 * device that is not a BluetoothDevice2.
 */
package app.devicemanagement;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import app.bluetooth2.BleController;
import app.bluetooth2.BondedDevice;
import app.coroutine2.SuspendBody;
import app.device.BluetoothDevice2;
import app.device.DeviceConfigHolder;
import app.devices2.SuspendFlowOperator;
import app.prefs.PreferencesImpl;
import app.devices.Device;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;

public final class DeviceDiscovery {

    public final MutableSharedFlow bondedChanges;

    public final SharedFlow devices;

    public final DeviceRepositories manager;

    /** The scope that shares the device list; connect tasks are launched in it too. */
    public final CoroutineScope scope;

    public DeviceDiscovery(DeviceRepositories deviceRepositories, DeviceConfigHolder deviceConfigHolder, CoroutineScope coroutineScope) {
        Intrinsics.checkNotNullParameter(deviceRepositories, "bltDeviceManager");
        Intrinsics.checkNotNullParameter(deviceConfigHolder, "deviceFactory");
        Intrinsics.checkNotNullParameter(coroutineScope, "scope");
        this.manager = deviceRepositories;
        this.scope = coroutineScope;
        // bondedChanges is the same event flow object the repositories own, so emissions there
        // show up here.
        this.bondedChanges = deviceRepositories.events;
        Flow combined = FlowKt.combine(this.manager.descriptionRepository.descriptions, this.manager.bondedRepository.names, new SuspendFlowOperator(null, 10));
        EmptyList emptyList = EmptyList.INSTANCE;
        // Sharing starts eagerly with a replay of one, so collection begins at construction and a
        // late subscriber gets the latest list at once; because scan emits its seed first, the
        // first value shared is the empty list.
        this.devices = (SharedFlow) FlowKt.shareIn(FlowKt.distinctUntilChanged(FlowKt.scan(combined, emptyList, new SuspendBody(null, deviceConfigHolder, 14))), coroutineScope, SharingStarted.Companion.getEagerly(), 1);
    }

    /**
     * A description counts as present when preferences hold a key made of the description- prefix
     * and the device id, so an id X is looked up under description-X; the stored value is not
     * read, and a null device simply yields false.
     */
    public final boolean hasDescription(Device device) {
        DeviceRepositories manager2 = this.manager;
        Objects.requireNonNull(manager2);
        if (device instanceof BluetoothDevice2) {
            DescriptionRepository descriptionRepository = manager2.descriptionRepository;
            String logRemote = ((BluetoothDevice2) device).id;
            Objects.requireNonNull(descriptionRepository);
            Intrinsics.checkNotNullParameter(logRemote, "id");
            PreferencesImpl prefs = descriptionRepository.preferences;
            StringBuilder sb = new StringBuilder("description-");
            sb.append(logRemote);
            Objects.requireNonNull(prefs);
            Intrinsics.checkNotNullParameter(sb.toString(), "key");
            if (prefs.sharedPreferences.contains(sb.toString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scans the controller's current bonded snapshot for an equal address; an empty list or no
     * match gives false, and a null device throws before the type check.
     */
    public final boolean isBonded(Device device) {
        Intrinsics.checkNotNullParameter(device, "device");
        DeviceRepositories manager2 = this.manager;
        Objects.requireNonNull(manager2);
        if (device instanceof BluetoothDevice2) {
            BondedDeviceRepository bondedDeviceRepository = manager2.bondedRepository;
            String remoteAddress = ((BluetoothDevice2) device).address;
            Objects.requireNonNull(bondedDeviceRepository);
            Intrinsics.checkNotNullParameter(remoteAddress, "address");
            BleController bleController = bondedDeviceRepository.bluetoothManager;
            Iterable iterable = (Iterable) bleController.bondedState.getValue();
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    if (Intrinsics.areEqual(((BondedDevice) it.next()).address, remoteAddress)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
