/*
 * Charger speed capability that registers a DispatchLambda for ChargerSpeed messages and turns an
 * HssPercentage value into a ChargerSpeedCommand.
 */
package app.capability;

import bus.FlowUtils;
import checks.Preconditions;
import app.capture.dispatch.DispatchLambda;
import device.messages.ChargerSpeed;
import device.messages.ChargerSpeedCommand;
import device.messages.HssPercentage;
import device.messages.OutgoingMessage;
import runtime.ClassRefs;

public final class SampleFeature extends BaseCapability {

    public SampleFeature(FlowUtils bus) {
        super(bus);
        DispatchLambda handler = new DispatchLambda(this, 26);
        bus.register(ClassRefs.kotlinClass(ChargerSpeed.class), handler);
    }

    @Override
    public final OutgoingMessage toMessage(Object o) {
        HssPercentage value = (HssPercentage) o;
        Preconditions.checkNotNullParameter(value, "value");
        // The percentage goes into the command unchanged.
        return new ChargerSpeedCommand(value);
    }
}
