/*
 * Stateless CalibrationStatus subtype exposed as one shared INSTANCE.
 */
package app.calibration2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Wraps a ButtonModel's action as a no-argument function; invoke runs that action and returns
 * Unit.
 */
public final class InvokeActionAdapter extends Lambda implements Function0 {
    public final int kind;
    public final ButtonModel button;

    /**
     * Both kind branches call button.action, so the value of kind does not change behaviour.
     */
    public final void invokeAction() {
        switch (kind) {
            case 0:
                {
                    button.action.invoke();
                    return;
                }
            default:
                {
                    button.action.invoke();
                    return;
                }
        }
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                invokeAction();
                return Unit.INSTANCE;
            default:
                invokeAction();
                return Unit.INSTANCE;
        }
    }

    public InvokeActionAdapter(ButtonModel button, int kind) {
        // Arity 0 marks a function of no arguments; the action comes from the button given here.
        super(0);
        this.kind = kind;
        this.button = button;
    }
}
