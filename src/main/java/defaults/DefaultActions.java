/*
 * Holds one shared, stateless Function0: invoking ON_CLOSE any number of times just returns
 * Unit.INSTANCE, with no side effects.
 */
package defaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Default actions of a camera device session: ON_CLOSE, run when the device closes and nobody
 * waits for it, does nothing.
 */
public final class DefaultActions {
    public static final Function0 ON_CLOSE = new Function0() {
        @Override
        public Object invoke() {
            return Unit.INSTANCE;
        }
    };

    private DefaultActions() {
    }
}
