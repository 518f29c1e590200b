/*
 * A one-argument lambda that answers each IntensityStatus by storing its reported energy range, as
 * two RelativeIntensity values, into the state it was built with.
 */
package handlers;

import app.capability.BoolState;
import app.capability.RelativeIntensity;
import collections.CollectionUtils;
import config.ConfigSelector;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import messages.IntensityStatus;

/**
 * Message handler of an intensity feature; kind 3 keeps the energy range that an IntensityStatus
 * reports in the feature's range state, in the form the video light's range handler uses.
 */
public final class FeatureHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object state;
    public final Object feature;

    public FeatureHandler(Object state, Object feature, int kind) {
        super(1);
        this.kind = kind;
        this.state = state;
        this.feature = feature;
    }

    @Override
    public final Object invoke(Object p1) {
        // Any other message type fails here with ClassCastException.
        IntensityStatus status = (IntensityStatus) p1;
        // A null message throws NullPointerException before any state changes. The list is built
        // minimum first and maximum second before ConfigSelector.select picks from it.
        Intrinsics.checkNotNullParameter(status, "it");
        ((BoolState) this.state).update(ConfigSelector.select(CollectionUtils.listOf(
                new RelativeIntensity(status.minEnergy), new RelativeIntensity(status.maxEnergy))));
        // The handler always returns Unit, so the caller gets no result.
        return Unit.INSTANCE;
    }
}
