/*
 * Bus callback for LevelFeature that reconciles reported colour temperatures with the device's
 * Kelvin bounds, using a shared BoolState to store the current range. Index 0 handles a
 * temperature report and any other index handles new bounds. A report that arrives before any
 * bounds is parked in pendingLevel. Once bounds arrive the range is stored, and the owner's held
 * level, or failing that the parked one, is passed through coerceIn against the range and emitted.
 */
package app.capability;

import checks.Preconditions;
import collections.CollectionUtils;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import flows.MutableFlow;
import kotlin.jvm.functions.Function1;
import temperature.Kelvin;
import temperature.KelvinRange;
import device.messages.KelvinLimits;
import device.messages.VideoLightColorTemperature2;
import kotlin.ranges.ClosedRange;
import kotlin.jvm.internal.Lambda;

public final class LevelHandler extends Lambda implements Function1 {
    public final int index;
    public final BoolState range;
    public final LevelFeature owner;

    @Override
    public final Object invoke(Object p1) {
        switch (this.index) {
            case 0:
                {
                    VideoLightColorTemperature2 status = (VideoLightColorTemperature2) p1;
                    Preconditions.checkNotNullParameter(status, "it");
                    // A non-null range value means a KelvinLimits message has already been
                    // handled.
                    if (((MutableStateFlow) (MutableFlow) this.range.backingFlow).getValue() != null) {
                        // emit puts the adjusted value on the owner's output channel instead of
                        // updating the held value directly.
                        this.owner.emit(CollectionUtils.coerceIn(new Kelvin(status.temperature), (ClosedRange) this.range.getCurrent()));
                    } else {
                        // kept until the bounds are known
                        this.owner.pendingLevel.set(new Kelvin(status.temperature));
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    KelvinLimits bounds = (KelvinLimits) p1;
                    Preconditions.checkNotNullParameter(bounds, "it");
                    this.range.update(new KelvinRange(new Kelvin(bounds.min), new Kelvin(bounds.max), 100));
                    // The owner's held value takes priority, and pendingLevel is used only while
                    // the held value is still null.
                    Kelvin value = (Kelvin) ((MutableStateFlow) (MutableFlow) this.owner.backingFlow).getValue();
                    if (value == null) {
                        value = (Kelvin) this.owner.pendingLevel.get();
                    }
                    if (value != null) {
                        // With neither a held nor a pending level, the new bounds are stored and
                        // nothing is emitted.
                        this.owner.emit(CollectionUtils.coerceIn(value, (ClosedRange) this.range.getCurrent()));
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    public LevelHandler(BoolState range, LevelFeature owner, int index) {
        super(1);
        this.index = index;
        this.range = range;
        this.owner = owner;
    }
}
