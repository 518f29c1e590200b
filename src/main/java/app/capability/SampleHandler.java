/*
 * Bus callback for ToggleFeature: index 0 takes VideoLightEnableCapture2 and any other index takes
 * VideoLightEnable2. Both cases copy the message's enable flag into the owner's value.
 */
package app.capability;

import checks.Preconditions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import device.messages.VideoLightEnable2;
import device.messages.VideoLightEnableCapture2;
import kotlin.jvm.internal.Lambda;

public final class SampleHandler extends Lambda implements Function1 {
    public final int index;
    public final ToggleFeature owner;

    @Override
    public final Object invoke(Object p1) {
        switch (this.index) {
            case 0:
                {
                    VideoLightEnableCapture2 enable = (VideoLightEnableCapture2) p1;
                    Preconditions.checkNotNullParameter(enable, "it");
                    this.owner.update(enable.enable);
                    return Unit.INSTANCE;
                }
            default:
                {
                    VideoLightEnable2 enable = (VideoLightEnable2) p1;
                    Preconditions.checkNotNullParameter(enable, "it");
                    // Both message kinds write the same value, so whichever arrives last decides
                    // what the owner holds.
                    this.owner.update(enable.enable);
                    return Unit.INSTANCE;
                }
        }
    }

    public SampleHandler(ToggleFeature owner, int index) {
        super(1);
        this.index = index;
        this.owner = owner;
    }
}
