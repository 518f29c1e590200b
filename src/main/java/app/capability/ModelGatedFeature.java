/*
 * Device registration capability that only some models support. It records whether the device
 * model is SpecA or SpecB and registers an EventHandler2 for DeviceRegistrationState messages. It
 * converts a ProvisionState into a DeviceRegistrationStateCommand for sending.
 */
package app.capability;

import bus.FlowUtils;
import checks.Preconditions;
import collections.CollectionUtils;
import devices.DeviceModel;
import devices.DeviceSpec;
import devices.SpecA;
import devices.SpecB;
import kotlin.collections.CollectionsKt;
import device.messages.DeviceRegistrationState;
import device.messages.DeviceRegistrationStateCommand;
import device.messages.OutgoingMessage;
import provisioning.ProvisionState;
import runtime.ClassRefs;

public final class ModelGatedFeature extends BaseCapability {
    public final boolean supported;

    public ModelGatedFeature(FlowUtils bus, DeviceModel deviceModel) {
        super(bus);
        Preconditions.checkNotNullParameter(deviceModel, "deviceModel");
        // contains compares with equals, so supported is true only for a model equal to one of the
        // two spec instances.
        this.supported = CollectionsKt.contains(CollectionUtils.asList(new DeviceSpec[]{SpecA.INSTANCE, SpecB.INSTANCE}), deviceModel);
        EventHandler2 handler = new EventHandler2(this, 8);
        bus.register(ClassRefs.kotlinClass(DeviceRegistrationState.class), handler);
    }

    @Override
    public final OutgoingMessage toMessage(Object o) {
        ProvisionState value = (ProvisionState) o;
        Preconditions.checkNotNullParameter(value, "value");
        // Only ProvisionState.Required gives false, and every other state gives true.
        return new DeviceRegistrationStateCommand(value != ProvisionState.Required);
    }
}
