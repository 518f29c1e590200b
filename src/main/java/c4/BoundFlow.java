/*
 * Collecting this flow collects the upstream and passes each value through map before the
 * downstream collector sees it, so nothing is buffered and values keep upstream order. map chooses
 * its work by variant, and only variant 1 is handled. For that variant the owner is cast to
 * CameraExposureState and each value to a ClosedRange. The result is a new list of the owner's
 * shutter speeds whose duration falls in that range.
 */
package c4;

import app.exposure.CameraExposureState;
import app.exposure.ShutterSpeed;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.ranges.ClosedRange;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow bound to its owner: each upstream value is turned into a value read from the owner.
 * Variant 1 (CameraExposureState): each upstream shutter duration range becomes the owner's
 * shutter speeds whose durations lie in that range, in list order.
 */
public class BoundFlow implements Flow {
    public final Flow upstream;
    public final Object owner;
    public final int variant;

    public BoundFlow(Flow upstream, Object owner, int variant) {
        this.upstream = upstream;
        this.owner = owner;
        this.variant = variant;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return this.upstream.collect(new FlowCollector() {
            @Override
            public Object emit(Object value, Continuation emitContinuation) {
                return collector.emit(map(value), emitContinuation);
            }
        }, continuation);
    }

    protected Object map(Object value) {
        if (this.variant != 1) {
            // Any other variant fails on the first emitted value, not when the flow is built.
            throw new IllegalArgumentException("Unknown mapping " + this.variant);
        }
        CameraExposureState state = (CameraExposureState) this.owner;
        ClosedRange range = (ClosedRange) value;
        List<ShutterSpeed> allowed = new ArrayList<>();
        for (ShutterSpeed shutterSpeed : state.shutterSpeedValues) {
            if (range.contains(shutterSpeed.duration)) {
                allowed.add(shutterSpeed);
            }
        }
        return allowed;
    }
}
