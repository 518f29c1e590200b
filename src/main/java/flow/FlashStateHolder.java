/*
 * A cold flow wrapper: each collect wraps the downstream collector in a MappingCollector and
 * collects upstream with it, so every value passes through map first. The variant is fixed at
 * construction and picks one branch of map for the flow's life. An unknown variant fails only when
 * the first value arrives, not at construction.
 */
package flow;

import exposurestate.StateHolder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A flow that maps each upstream value with the mapping chosen by variant: 18 tells whether there
 * is a value, 4 takes the state of a (flag, state) pair, 25 takes the ISO of an exposure state, 26 its shutter speed,
 * 27 to 29 read back what a flash group's ModeValueHolder wrote.
 */
public class FlashStateHolder implements Flow {
    public final Flow upstream;
    public final int variant;

    public FlashStateHolder(Flow upstream, int variant) {
        this.upstream = upstream;
        this.variant = variant;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.upstream.collect(new MappingCollector(collector, this), continuation);
        // A suspended collection returns the COROUTINE_SUSPENDED marker so the caller suspends;
        // otherwise the upstream's result is replaced by Unit, which is the finished result of a
        // collect.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /**
     * Passes each value on to the downstream collector after the variant's mapping.
     */
    static final class MappingCollector implements FlowCollector {
        final FlowCollector downstream;
        final FlashStateHolder holder;

        MappingCollector(FlowCollector downstream, FlashStateHolder holder) {
            this.downstream = downstream;
            this.holder = holder;
        }

        @Override
        public Object emit(Object value, Continuation continuation) {
            // Mapping and emitting in the same call keeps the values in order, and the next
            // upstream value waits until downstream has taken this one.
            return this.downstream.emit(this.holder.map(value), continuation);
        }
    }

    /**
     * Maps one upstream value by this flow's variant.
     */
    protected Object map(Object value) {
        switch (this.variant) {
            case 1:
                // The public connection state of a GATT connection machine's state.
                return ((app.bluetooth.StateMachine) value).state;
            case 4:
                // The parsed capture state of a (flash requested, capture state) pair
                // (CaptureStateTracker; a null state is filtered out downstream).
                return ((kotlin.Pair) value).getSecond();
            case 18:
                // Whether there is a value, e.g. whether a setting is present.
                return Boolean.valueOf(value != null);
            // Each cast assumes the variant matches the upstream's value type; a wrong pairing
            // throws ClassCastException when a value is emitted.
            case 25:
                return ((StateHolder) value).iso;
            case 26:
                return ((StateHolder) value).shutterSpeed;
            case 27:
                // ModeValueHolder variant 0 writes its value through unchanged.
                return value;
            case 28:
            case 29:
                // ModeValueHolder variants 1 and 2 write whether the power state is On.
                return Boolean.TRUE.equals(value) ? settings.PowerState.On : settings.PowerState.Off;
            default:
                // The exception is thrown from emit, so it ends collection of the upstream.
                throw new IllegalArgumentException("Unknown mapping " + this.variant);
        }
    }
}
