/*
 * Holds shared default functions that state flows start with before real values arrive.
 */
package state;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Default values of state flows: NULL_VALUE, the focus handler held until the focus manager gives
 * one (a tap then does nothing), and IDENTITY, the selector that keys a value by itself.
 */
public final class StateDefaults {
    /**
     * Ignores both arguments and returns Unit, so a tap has no effect.
     */
    public static final Function2 NULL_VALUE = new Function2() {
        @Override
        public Object invoke(Object focusArea, Object fromTap) {
            return Unit.INSTANCE;
        }
    };

    /**
     * Returns its argument unchanged, so each value is its own key.
     */
    public static final Function1 IDENTITY = new Function1() {
        @Override
        public Object invoke(Object value) {
            return value;
        }
    };

    private StateDefaults() {
    }
}
