/*
 * Holds the device serial number as its value, with EventHandler callbacks that store SerialNumber
 * replies and request ReadStatus on each Ping while the value is still null.
 */
package app.capability;

import bus.FlowUtils;
import device.messages.Ping;
import device.messages.SerialNumber;
import runtime.ClassRefs;

public final class StartStopFeature extends ValueFeature {
    public final FlowUtils channel;
    public final boolean enabled;

    public StartStopFeature(FlowUtils channel) {
        this.channel = channel;
        // Always true, so the Ping handler's enabled check never blocks the request.
        this.enabled = true;
        EventHandler handler = new EventHandler(this, 0);
        channel.register(ClassRefs.kotlinClass(SerialNumber.class), handler);
        EventHandler pingHandler = new EventHandler(this, 1);
        channel.register(ClassRefs.kotlinClass(Ping.class), pingHandler);
    }
}
