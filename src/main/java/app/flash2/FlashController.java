/*
 * Derives the per-device flash flows from one Bluetooth device's state stream. Each flow is built
 * with transformLatest, so a new device state cancels the work still running for the previous one.
 * flashState reads values through ReadValueRoutine, and flashModeState reads the channel alias
 * through ReadLatestRoutine. flashSettings combines the compatibility manager's state with the
 * device's compatibility result, and flashCapabilities derives from that same combined flow.
 */
package app.flash2;

import app.capture.MappedFlow;
import app.capture.camera.DeviceCompatibilityLambda;
import app.compat.CompatibilityManager;
import app.compat.StateTransform;
import app.coroutine.ChainedFlow;
import app.coroutine.ItemTypeFilter;
import app.coroutine2.SuspendBody;
import app.device.BluetoothDevice2;
import app.devices.Device;
import sync.SourceItem;
import app.flow2.PermissionsFlowLambda;
import kotlinx.coroutines.flow.Flow;
import checks.Preconditions;
import kotlin.collections.EmptyList;
import coroutines.PacketFactory;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;
import flow.SharedState;
import flow.StateSource;
import flows.FlowUtils;

/**
 * Flash state of a single device, derived from the device state and its compatibility.
 */
public final class FlashController {
    public final Device device;
    public final SourceItem flashSchedulingCapability;
    public final SharedState flashState;
    public final Flow flashSettings;
    public final Flow flashCapabilities;
    public final Flow flashModeState;

    public FlashController(CompatibilityManager compatibilityManager, Device device, SourceItem flashSchedulingCapability) {
        Preconditions.checkNotNullParameter(compatibilityManager, "compatibilityManager");
        Preconditions.checkNotNullParameter(device, "device");
        Preconditions.checkNotNullParameter(flashSchedulingCapability, "flashSchedulingCapability");
        this.device = device;
        this.flashSchedulingCapability = flashSchedulingCapability;
        Preconditions.checkNotNull(device);
        ReadValueRoutine readValue = new ReadValueRoutine(null);
        // The device must be a BluetoothDevice2; any other Device type fails here with
        // ClassCastException.
        BluetoothDevice2 device2 = (BluetoothDevice2) device;
        Flow stateFlow = FlowUtils.transformLatest(device2.state, new ItemTypeFilter(null, readValue, 5));
        this.flashState = (SharedState) PacketFactory.withInitialValue(new MappedFlow(stateFlow, this, 1), EmptyList.INSTANCE);
        StateSource compatibilityState = compatibilityManager.state;
        StateTransform nullCollector = new StateTransform(null);
        StateFlow state = device2.state;
        Flow sharedPermissionFlow;
        // flashSettings and flashCapabilities both start from this one combined flow, so a change
        // in either the manager's state or the device's compatibility feeds both.
        Flow permissionFlow = sharedPermissionFlow = FlowUtils.combine(compatibilityState, FlowUtils.transformLatest(new ChainedFlow(state, nullCollector, 10), new DeviceCompatibilityLambda(null, compatibilityManager, device, 2)),
                new PermissionsFlowLambda(null, 3));
        this.flashSettings = (Flow) sharedPermissionFlow;
        this.flashCapabilities = (Flow) FlowUtils.transformLatest(permissionFlow, new SuspendBody(null, this, 6));
        ReadLatestRoutine readLatest = new ReadLatestRoutine(null);
        this.flashModeState = (Flow) FlowUtils.transformLatest(device2.state, new ItemTypeFilter(null, readLatest, 4));
    }

    public final String getDeviceName() {
        // Returns the Bluetooth device id, which FlashCommandSender uses as the prefix of its
        // channel key.
        return ((BluetoothDevice2) this.device).id;
    }
}
