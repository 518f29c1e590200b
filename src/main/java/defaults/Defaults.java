/*
 * Each field holds one non-capturing lambda, created once when the class loads, that returns
 * Unit.INSTANCE. The two are different objects, so a reference check can tell them apart.
 */
package defaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shared default values of the capture controls.
 */
public final class Defaults {

    /**
     * Action of the disabled placeholder item: choosing it does nothing.
     */
    public static final Function0 EMPTY_ITEM_ACTION = () -> Unit.INSTANCE;

    /**
     * Capture action of the onboarding demo panel: the capture button does nothing there.
     */
    public static final Function0 INITIAL_GROUP = () -> Unit.INSTANCE;

    private Defaults() {
    }
}
