/*
 * Adapts upstream values for a downstream collector inside flow operators. emit switches on the
 * fixed kind and converts the value: a SessionProvider to one of its controls, an FStop to a flag
 * or a label, a flash state to an incompatibility flag. It forwards the result to the wrapped
 * collector with the same continuation, so suspension and cancellation pass straight through.
 * Kinds outside the built set throw on their first emission, not at construction.
 */
package app.capture.controls2;

import app.coroutine2.DefaultFStop;
import app.coroutine2.FStop;
import app.flash2.ErrorStateOff;
import java.util.Locale;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import provider.SessionProvider;

/**
 * Collector behind DelayedFlow (and app.collect.SpecialEffectsUtils.runWithCallback): maps each
 * upstream value for the wrapped collector; kind picks the mapping and never changes.
 */
public final class CaptureStepContinuation implements FlowCollector<Object> {
    public final FlowCollector collector;
    public final int kind;

    public CaptureStepContinuation(FlowCollector collector, int kind) {
        this.collector = collector;
        this.kind = kind;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
            case 2:
            case 3:
            case 4: {
                // CaptureControlsViewModel: the session's ISO (0), shutter (2), white balance (3)
                // and exposure/capture mode (4) controls; null while no session is active.
                SessionProvider graph = (SessionProvider) value;
                Object control;
                // A null provider emits null rather than being skipped, so downstream learns that
                // the control is gone.
                if (graph == null) {
                    control = null;
                } else if (this.kind == 0) {
                    control = graph.isoControl();
                } else if (this.kind == 2) {
                    control = graph.shutterControl();
                } else if (this.kind == 3) {
                    control = graph.whiteBalanceControl();
                } else {
                    // Only kind 4 can reach this else, since kinds 0, 2 and 3 were tested above.
                    control = graph.captureController();
                }
                return this.collector.emit(control, continuation);
            }
            case 16:
                // FocusController: exposure compensation has been set (anything but the initial
                // DefaultFStop), which keeps the exposure lock shown.
                return this.collector.emit(Boolean.valueOf(!(((FStop) value) instanceof DefaultFStop)), continuation);
            case 17:
                // FocusController: the EV label of the compensation, empty while none is set.
                return this.collector.emit(evLabel((FStop) value), continuation);
            // The state is compared by identity with the singleton, so any other flash state,
            // including null, yields false.
            case 18:
                // LambdaFunction 7 (filterByFlow): the light's flash state says it is incompatible,
                // i.e. it needs a firmware update.
                return this.collector.emit(Boolean.valueOf(value == ErrorStateOff.INSTANCE), continuation);
            default:
                throw new IllegalStateException("CaptureStepContinuation kind " + this.kind + " is not built");
        }
    }

    /**
     * Signed value with one decimal and the EV unit, e.g. "+0.7 EV"; "" for the initial state.
     */
    public static String evLabel(FStop fStop) {
        // The initial state is tested first, so getFstop is never called for it.
        if (fStop instanceof DefaultFStop) {
            return "";
        }
        // Locale.US keeps the decimal point a period, and %+.1f always shows the sign and rounds
        // to one place: 0.666 gives "+0.7 EV", -1.04 gives "-1.0 EV" and 0.0 gives "+0.0 EV".
        return String.format(Locale.US, "%+.1f EV", fStop.getFstop());
    }

    /**
     * Resume point of the kinds whose body suspends before it emits (SuspendLambda and
     * SessionStepContinuation frames); none of the built kinds suspends there.
     */
    public final Object invoke(Object value, Continuation continuation) {
        // Always throws, naming the kind, whatever value is passed.
        throw new IllegalStateException("CaptureStepContinuation kind " + this.kind + " has no invoke step");
    }

    /**
     * Resume point of the kinds of app.capture.controls3 (ExposureContinuation frames); none of
     * the built kinds suspends there.
     */
    public final Object b(Object value, Continuation continuation) {
        throw new IllegalStateException("CaptureStepContinuation kind " + this.kind + " has no b step");
    }
}
