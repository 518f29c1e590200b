/*
 * Behaves like EmptyLambda: a single shared text layout callback that checks its argument and
 * returns Unit without any other effect.
 */
package app.gesture;

import checks.Preconditions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.TextLayoutResult;

public final class NoOpLambda extends Lambda implements Function1 {
    public static final NoOpLambda INSTANCE = new NoOpLambda();

    public NoOpLambda() {
        super(1);
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        // An argument that is not a TextLayoutResult fails the cast with ClassCastException before
        // the check.
        Preconditions.checkNotNullParameter((TextLayoutResult) obj, "it");
        return Unit.INSTANCE;
    }
}
