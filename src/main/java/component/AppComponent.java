package component;

import app.capture.controls2.FocusController;
import app.coroutine2.FStop;
import ranges.DoubleRange;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow over an upstream flow whose values are mapped with the help of an owner; kind picks the
 * mapping. Kind 10 (FocusController): each exposure compensation (an FStop) becomes its place
 * in the compensation's EV range, 0 at the range's start and 1 at its end, the progress that the
 * AF indicator's dot shows.
 */
public final class AppComponent implements Flow {
    public final Flow upstream;
    public final Object owner;
    public final int kind;

    public AppComponent(Flow upstream, Object owner, int kind) {
        this.upstream = upstream;
        this.owner = owner;
        this.kind = kind;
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

    private Object map(Object value) {
        if (this.kind != 10) {
            throw new IllegalArgumentException("Unknown mapping " + this.kind);
        }
        DoubleRange range = ((FocusController) this.owner).exposureCompensation.evRange;
        double start = range.getStart();
        double end = range.getEndInclusive();
        return (((FStop) value).getFstop() - start) / (end - start);
    }
}
