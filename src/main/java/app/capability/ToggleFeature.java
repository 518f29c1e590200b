/*
 * On/off value for the video light. Incoming VideoLightEnableCapture2 and VideoLightEnable2
 * messages update the held value through SampleHandler callbacks, while setValue updates it
 * locally and sends commands out on the bus.
 */
package app.capability;

import bus.FlowUtils;
import kotlin.coroutines.Continuation;
import kotlin.NotImplementedError;
import device.messages.VideoLightEnable;
import device.messages.VideoLightEnable2;
import device.messages.VideoLightEnableCapture;
import device.messages.VideoLightEnableCapture2;
import runtime.ClassRefs;
import values.ChannelItem;

public final class ToggleFeature extends ValueFeature implements ChannelItem {
    public final FlowUtils channel;
    public final boolean enabled;

    public ToggleFeature(FlowUtils channel) {
        this.channel = channel;
        this.enabled = true;
        SampleHandler captureHandler = new SampleHandler(this, 0);
        channel.register(ClassRefs.kotlinClass(VideoLightEnableCapture2.class), captureHandler);
        SampleHandler enableHandler = new SampleHandler(this, 1);
        channel.register(ClassRefs.kotlinClass(VideoLightEnable2.class), enableHandler);
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        ((Boolean) value).booleanValue();
        throw new NotImplementedError("An operation is not implemented.");
    }

    @Override
    public final void setValue(Object value) {
        boolean enable = (Boolean) value;
        // The local value changes first, without waiting for the device to confirm.
        update(enable);
        if (this.enabled) {
            // Because enabled is fixed at true, every setValue sends this capture command first
            // and then VideoLightEnable with the same flag.
            this.channel.send(new VideoLightEnableCapture(enable));
        }
        this.channel.send(new VideoLightEnable(enable));
    }
}
