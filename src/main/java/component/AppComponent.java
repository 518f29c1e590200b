/*
 * Extends c4.BoundFlow and changes only its map step: variant 10 turns each value into a fraction
 * of the EV range, and every other variant keeps the base mapping. With variant 10, owner must be
 * a FocusController and each value an FStop, or the casts throw.
 */
package component;

import app.capture.controls2.FocusController;
import app.coroutine2.FStop;
import c4.BoundFlow;
import kotlinx.coroutines.flow.Flow;
import ranges.DoubleRange;

/**
 * The bound flow (c4.BoundFlow) under the name its controls2 callers use, with their mapping.
 * Kind 10 (FocusController): each exposure compensation (an FStop) becomes its place in the
 * compensation's EV range, 0 at the range's start and 1 at its end, the progress that the AF
 * indicator's dot shows.
 */
public final class AppComponent extends BoundFlow {
    public AppComponent(Flow upstream, Object owner, int kind) {
        super(upstream, owner, kind);
    }

    @Override
    protected Object map(Object value) {
        if (this.variant != 10) {
            return super.map(value);
        }
        DoubleRange range = ((FocusController) this.owner).exposureCompensation.evRange;
        double start = range.getStart();
        double end = range.getEndInclusive();
        // For example, an evRange of -2 to 2 and an FStop of 1 give (1 + 2) / 4 = 0.75; a range
        // whose start equals its end divides by zero, giving NaN or an infinity rather than
        // throwing.
        return (((FStop) value).getFstop() - start) / (end - start);
    }
}
