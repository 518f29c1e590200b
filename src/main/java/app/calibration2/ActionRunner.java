/*
 * Adapts a FlashPromptState's two actions into a no-argument function: kind picks which action
 * runs when invoke is called, and invoke always returns Unit.
 */
package app.calibration2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionRunner extends Lambda implements Function0 {
    public final int kind;
    public final FlashPromptState state;

    /**
     * Kind 0 runs the state's secondaryAction; every other kind value, not only 1, runs
     * primaryAction.
     */
    public final void runAction() {
        switch (kind) {
            case 0:
                {
                    state.secondaryAction.invoke();
                    return;
                }
            default:
                {
                    state.primaryAction.invoke();
                    return;
                }
        }
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                runAction();
                return Unit.INSTANCE;
            default:
                runAction();
                return Unit.INSTANCE;
        }
    }

    public ActionRunner(FlashPromptState state, int kind) {
        // Arity 0 marks a function of no arguments.
        super(0);
        this.kind = kind;
        this.state = state;
    }
}
