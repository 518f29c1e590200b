/*
 * A single shared callback for text layout results that only checks its argument and returns Unit,
 * so it does nothing else with the result.
 */
package app.gesture;

import checks.Preconditions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.TextLayoutResult;

public final class EmptyLambda extends Lambda implements Function1 {
    public static final EmptyLambda INSTANCE = new EmptyLambda();

    public EmptyLambda() {
        super(1);
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        // The cast makes an argument of another type fail with ClassCastException before the check
        // runs.
        Preconditions.checkNotNullParameter((TextLayoutResult) obj, "it");
        return Unit.INSTANCE;
    }
}
