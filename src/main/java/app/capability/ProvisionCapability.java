/*
 * Exposes one head's energy group as a capability. On construction it sends MxEnergyConstraint2
 * ranges into a separate BoolState(2) through EventHandler2 kind 0, and sends AirGroupV22 reports
 * into itself through kind 1. It then sends an AirGroupV2Request for its id and a ReadDeviceInfo.
 * An EnergyGroup written to it becomes an AirGroupV2 message.
 */
package app.capability;

import capabilities.Capability;

import java.util.NoSuchElementException;

import device.messages.AirGroupV2;
import device.messages.AirGroupV22;
import device.messages.AirGroupV2Request;
import device.messages.OutgoingMessage;
import protocol.MxEnergyConstraint2;
import device.messages.EnergyGroup;
import device.messages.ReadDeviceInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ProvisionCapability extends BaseCapability implements Capability {

    public final int capabilityId;
    public ProvisionCapability(int capabilityId, bus.FlowUtils pupChannel) {
        super(pupChannel);
        // No field holds this state; only the constraint handler keeps a reference to it.
        BoolState enabledState = new BoolState(2);
        this.capabilityId = capabilityId;
        EventHandler2 constraintMessageHandler = new EventHandler2(enabledState, 0);
        pupChannel.subscribe(Reflection.getOrCreateKotlinClass(MxEnergyConstraint2.class), constraintMessageHandler);

        EventHandler2 qualityHandler = new EventHandler2(this, 1);
        pupChannel.subscribe(Reflection.getOrCreateKotlinClass(AirGroupV22.class), qualityHandler);
        // Both subscriptions are in place before these requests are sent.
        pupChannel.send(new AirGroupV2Request(capabilityId));
        pupChannel.send(ReadDeviceInfo.INSTANCE);
    }

    @Override
    public final OutgoingMessage toMessage(Object value) {
        EnergyGroup requested = (EnergyGroup) value;
        Intrinsics.checkNotNullParameter(requested, "value");
        int id = this.capabilityId;
        int code = requested.code;
        EnergyGroup[] qualities = EnergyGroup.values();
        // Returns the first constant whose code equals the requested one; that is the requested
        // constant itself unless an earlier constant has the same code.
        for (int i = 0; i < qualities.length; i++) {
            EnergyGroup candidate = qualities[i];
            if (candidate.code == code) {
                return new AirGroupV2(id, candidate);
            }
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }
}
