package app.gesture;

import checks.Preconditions;
import core.Unit;
import functions.Function1;
import lambdas.Lambda;
import text.TextLayoutResult;

/**
 * Shared callback that checks its argument is non-null and does nothing else.
 */
public final class NoOpLambda extends Lambda implements Function1 {
    public static final NoOpLambda INSTANCE = new NoOpLambda();

    public NoOpLambda() {
        super(1);
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Preconditions.checkNotNullParameter((TextLayoutResult) obj, "it");
        return Unit.INSTANCE;
    }
}
