/*
 * Two-argument composable callback for one part of a FlashPromptState, chosen by kind: 0 the whole
 * prompt, 1 the title, 2 the explanation, 3 the buttons, and any other value the flash status,
 * each drawn by a PacketFactory function.
 */
package app.calibration2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import prompt.PacketFactory;

public final class StateComposable extends Lambda implements Function2 {
    public final int kind;
    public final FlashPromptState state;
    public final int changed;

    public final void recompose(Composer composer, int changedFlags) {
        switch (kind) {
            case 0:
                // Each branch passes the captured changed value with bit 0 set, not the
                // changedFlags argument, so a re-run repeats the flags captured at construction.
                PacketFactory.promptContent(state, composer, changed | 1);
                return;
            case 1:
                PacketFactory.promptTitle(state, composer, changed | 1);
                return;
            case 2:
                PacketFactory.promptExplanation(state, composer, changed | 1);
                return;
            case 3:
                PacketFactory.promptButtons(state, composer, changed | 1);
                return;
            default:
                PacketFactory.promptFlashStatus(state, composer, changed | 1);
                return;
        }
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                recompose((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            case 1:
                recompose((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            case 2:
                recompose((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            case 3:
                recompose((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            default:
                recompose((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
        }
    }

    public StateComposable(FlashPromptState state, int changed, int kind) {
        // Arity 2 matches invoke's composer and flags arguments; state and changed are fixed for
        // the life of this object.
        super(2);
        this.kind = kind;
        this.state = state;
        this.changed = changed;
    }
}
