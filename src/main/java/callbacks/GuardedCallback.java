/*
 * Handler called with each IntensityStatus message. While flag is unset, it wraps the status's
 * minimum and maximum energy as RelativeIntensity values and passes that two-item list through
 * ConfigSelector.select. It then updates the BoolState held as state with the result. Once the
 * shared AtomicBoolean is true, later statuses leave the state unchanged. It returns Unit, as a
 * Kotlin Function1 must.
 */
package callbacks;

import app.capability.BoolState;
import app.capability.RelativeIntensity;
import collections.CollectionUtils;
import config.ConfigSelector;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import messages.IntensityStatus;

/**
 * Message handler of a per-head energy capability; kind 2 keeps the device-wide energy range of an
 * IntensityStatus only while no range for the head itself has arrived (the flag is unset).
 */
public final class GuardedCallback extends Lambda implements Function1 {
    public final int kind;
    public final AtomicBoolean flag;
    public final Object state;

    public GuardedCallback(AtomicBoolean flag, Object state, int kind) {
        super(1);
        this.kind = kind;
        this.flag = flag;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        IntensityStatus status = (IntensityStatus) p1;
        // A null message fails here with a NullPointerException that names the parameter.
        Intrinsics.checkNotNullParameter(status, "it");
        if (!this.flag.get()) {
            ((BoolState) this.state).update(ConfigSelector.select(CollectionUtils.listOf(
                    new RelativeIntensity(status.minEnergy), new RelativeIntensity(status.maxEnergy))));
        }
        return Unit.INSTANCE;
    }
}
