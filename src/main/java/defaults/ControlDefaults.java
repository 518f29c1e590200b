/*
 * Gives one function object a second name: INITIAL is the same instance as
 * DefaultCallbacks.DISABLED, so an identity check against either matches.
 */
package defaults;

import kotlin.jvm.functions.Function0;

/**
 * The capture controls view model's name for the control action that does nothing.
 */
public final class ControlDefaults {

    /**
     * The summary control's action until its settings are known: DefaultCallbacks.DISABLED.
     */
    public static final Function0 INITIAL = DefaultCallbacks.DISABLED;

    private ControlDefaults() {
    }
}
