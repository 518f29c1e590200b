/*
 * Video light intensity feature on BaseFeature's channel pipeline. Its constructor registers one
 * DispatchLambda for VideoLightIntensity2 messages on this feature and another for IntensityRange
 * messages from the messages package on a BoolState built in mode 1. toMessage turns a value into
 * a VideoLightIntensity command carrying the raw value10.
 */
package app.capability;

import bus.FlowUtils;
import capabilities.Capability;
import checks.Preconditions;
import config.ConfigSelector;
import kotlinx.coroutines.CoroutineScope;
import app.capture.dispatch.DispatchLambda;
import device.messages.OutgoingMessage;
import device.messages.VideoLightIntensity;
import device.messages.VideoLightIntensity2;
import messages.IntensityRange;
import runtime.ClassRefs;
import scalars.ScalarValue;

public final class FixationIntensityFeature extends BaseFeature implements Capability {

    public FixationIntensityFeature(FlowUtils bus, CoroutineScope connectionScope) {
        super(bus, connectionScope);
        BoolState state = new BoolState(1);
        Preconditions.checkNotNullParameter(connectionScope, "connectionScope");
        DispatchLambda handler = new DispatchLambda(this, 27);
        bus.register(ClassRefs.kotlinClass(VideoLightIntensity2.class), handler);
        DispatchLambda handler2 = new DispatchLambda(state, 28);
        bus.register(ClassRefs.kotlinClass(IntensityRange.class), handler2);
    }

    @Override
    public final OutgoingMessage toMessage(Object o) {
        ScalarValue value = (ScalarValue) o;
        Preconditions.checkNotNullParameter(value, "value");
        // The value must be a RelativeIntensity, because any other ScalarValue fails this cast
        // with ClassCastException.
        return new VideoLightIntensity(((RelativeIntensity) value).value10);
    }
}
