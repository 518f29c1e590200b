/*
 * A one-argument lambda on a channel that many heads share. For each MxEnergyConstraint, it checks
 * whether the message names its own capability; if so, it raises the shared flag and stores the
 * reported range in its state.
 */
package handlers;

import app.capability.BoolState;
import app.capability.RelativeIntensity;
import app.capability.UsageCapability;
import collections.CollectionUtils;
import config.ConfigSelector;
import device.messages.MxEnergyConstraint;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Message handler of a per-head energy capability; kind 10 keeps the energy range that an
 * MxEnergyConstraint reports for the capability's head and sets the flag, so that the device-wide
 * range no longer overrides it.
 */
public final class GuardedEventHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object target;
    public final AtomicBoolean flag;
    public final Object state;

    public GuardedEventHandler(Object target, AtomicBoolean flag, Object state, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        MxEnergyConstraint constraint = (MxEnergyConstraint) p1;
        // A null message throws NullPointerException before the head is compared.
        Intrinsics.checkNotNullParameter(constraint, "it");
        // Reports for other heads are ignored, since every head's capability shares the channel.
        if (constraint.headId == ((UsageCapability) this.target).capabilityId) {
            // The flag is raised before the range is stored and is never cleared here. For
            // example, headId 2 against capabilityId 1 leaves both the flag and the state
            // untouched.
            this.flag.set(true);
            ((BoolState) this.state).update(ConfigSelector.select(CollectionUtils.listOf(
                    new RelativeIntensity(constraint.minEnergy), new RelativeIntensity(constraint.maxEnergy))));
        }
        // Unit is returned whether or not the message matched.
        return Unit.INSTANCE;
    }
}
