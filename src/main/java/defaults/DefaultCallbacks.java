/*
 * Two separate anonymous Function0 objects that both return Unit.INSTANCE. Because they are
 * distinct instances, code can tell DISABLED from NO_OP by reference, even though invoking either
 * does the same thing.
 */
package defaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Default callbacks of the capture controls: DISABLED, run by a control that offers no action, and
 * NO_OP, the touch handler before the focus controls exist; both do nothing.
 */
public final class DefaultCallbacks {
    public static final Function0 DISABLED = new Function0() {
        @Override
        public Object invoke() {
            return Unit.INSTANCE;
        }
    };

    public static final Function0 NO_OP = new Function0() {
        @Override
        public Object invoke() {
            return Unit.INSTANCE;
        }
    };

    private DefaultCallbacks() {
    }
}
