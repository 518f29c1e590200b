/*
 * MX energy feature on BaseFeature's channel pipeline. The constructor registers an EventHandler2
 * for MxEnergy messages, and for IntensityStatus messages it registers a FeatureHandler that holds
 * both a mode-1 BoolState and this feature. toMessage converts a RelativeIntensity into an
 * MxEnergy2 command with its raw value10.
 */
package app.capability;

import java.util.concurrent.atomic.AtomicBoolean;

import bus.FlowUtils;
import capabilities.Capability;
import checks.Preconditions;
import config.ConfigSelector;
import kotlinx.coroutines.CoroutineScope;
import handlers.FeatureHandler;
import messages.IntensityStatus;
import device.messages.MxEnergy;
import device.messages.MxEnergy2;
import device.messages.OutgoingMessage;
import runtime.ClassRefs;
import scalars.ScalarValue;

public final class IntensityFeature extends BaseFeature implements Capability {

    public final AtomicBoolean initialized = new AtomicBoolean();

    public IntensityFeature(FlowUtils bus, CoroutineScope connectionScope) {
        super(bus, connectionScope);
        BoolState state = new BoolState(1);
        Preconditions.checkNotNullParameter(connectionScope, "connectionScope");
        EventHandler2 handler = new EventHandler2(this, 7);
        bus.register(ClassRefs.kotlinClass(MxEnergy.class), handler);
        // The BoolState is held only by this handler and is not reachable from the feature itself.
        FeatureHandler intensityHandler = new FeatureHandler(state, this, 3);
        bus.register(ClassRefs.kotlinClass(IntensityStatus.class), intensityHandler);
    }

    @Override
    public final OutgoingMessage toMessage(Object o) {
        ScalarValue value = (ScalarValue) o;
        Preconditions.checkNotNullParameter(value, "value");
        // Only the raw value10 is sent, not the offset value that getValue returns.
        return new MxEnergy2(((RelativeIntensity) value).value10);
    }
}
