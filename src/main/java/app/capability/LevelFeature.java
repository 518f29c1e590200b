/*
 * Colour temperature feature on BaseFeature's channel pipeline. The constructor shares one mode-1
 * BoolState between two LevelHandler callbacks, one for VideoLightColorTemperature2 reports and
 * one for KelvinLimits bounds. toMessage turns a Kelvin into a VideoLightColorTemperature command.
 */
package app.capability;

import bus.FlowUtils;
import capabilities.Capability;
import checks.Preconditions;
import kotlinx.coroutines.CoroutineScope;
import delegates.StateValue;
import temperature.Kelvin;
import device.messages.KelvinLimits;
import device.messages.VideoLightColorTemperature;
import device.messages.VideoLightColorTemperature2;
import device.messages.OutgoingMessage;
import runtime.ClassRefs;

public final class LevelFeature extends BaseFeature implements Capability {
    /**
     * Holds a reported level that arrived before any bounds. It starts null and is read by the
     * bounds handler.
     */
    public final StateValue pendingLevel = new StateValue(null, 24);

    public LevelFeature(FlowUtils bus, CoroutineScope connectionScope) {
        super(bus, connectionScope);
        BoolState range = new BoolState(1);
        Preconditions.checkNotNullParameter(connectionScope, "connectionScope");
        LevelHandler statusHandler = new LevelHandler(range, this, 0);
        bus.register(ClassRefs.kotlinClass(VideoLightColorTemperature2.class), statusHandler);
        LevelHandler boundsHandler = new LevelHandler(range, this, 1);
        bus.register(ClassRefs.kotlinClass(KelvinLimits.class), boundsHandler);
    }

    @Override
    public final OutgoingMessage toMessage(Object o) {
        Kelvin level = (Kelvin) o;
        Preconditions.checkNotNullParameter(level, "value");
        return new VideoLightColorTemperature(level.value);
    }
}
