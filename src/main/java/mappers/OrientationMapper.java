/*
 * Holds a two-argument function whose invoke takes a FocusControls and returns one of its flows,
 * chosen by the kind fixed at construction: kind 1 gives getExposureValue() and kind 2 gives
 * getFocusFlow(). The second argument of invoke is not read. Any other kind throws
 * IllegalArgumentException on the first call, not at construction.
 */
package mappers;

import app.capture.controls2.FocusControls;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The capture screen's flatMapLatest steps over the session's focus controls: kind 1 gives the
 * focus event flow (EnabledState or FocusAreaEvent), kind 2 the autofocus indicator state flow
 * (DisabledState or AfRectState).
 */
public final class OrientationMapper extends Lambda implements Function2 {
    public final Continuation completion;
    public final int kind;

    public OrientationMapper(Continuation completion, int kind) {
        // Arity 2, matching invoke's value and continuation arguments.
        super(2);
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        FocusControls controls = (FocusControls) value;
        switch (kind) {
            case 1:
                return controls.getExposureValue();
            case 2:
                return controls.getFocusFlow();
            default:
                throw new IllegalArgumentException("Unknown focus controls mapper kind " + kind);
        }
    }
}
