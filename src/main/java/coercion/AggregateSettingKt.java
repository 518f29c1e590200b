/*
 * Holds one shared identity function: every value passed in comes back unchanged, null included,
 * so no aggregate value is clamped.
 */
package coercion;

import kotlin.jvm.functions.Function1;

/**
 * Defaults of {@code settings.AggregateSetting}: the coercion used when none is given.
 */
public final class AggregateSettingKt {

    /**
     * Leaves every value as it is, for aggregates whose values need no range.
     */
    public static final Function1 coerceIntoRange = value -> value;

    private AggregateSettingKt() {
    }
}
