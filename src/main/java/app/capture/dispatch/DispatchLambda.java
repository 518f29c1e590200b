/*
 * Adapts an ImageRouter to Kotlin's one-argument function type, so it can be passed wherever a
 * Function1 is expected.
 */
package app.capture.dispatch;

import dispatch.ImageRouter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument callback of the screens, run by dispatch.ImageRouter's branch for kind with the
 * captured value.
 */
public final class DispatchLambda extends Lambda implements Function1 {
    public final ImageRouter router;

    public DispatchLambda(Object captured, int kind) {
        super(1);
        // Built once here, so every invoke uses the same captured value and kind.
        this.router = new ImageRouter(captured, kind);
    }

    @Override
    public final Object invoke(Object value) {
        return this.router.invoke(value);
    }
}
