/*
 * Gives kotlin.Unit's singleton a second name; the class cannot be instantiated.
 */
package core;

import kotlin.Unit;

/** The name RectCallback uses for the stdlib's Unit (its INSTANCE, returned from a lambda's invoke). */
public final class UnitValue {
    /**
     * The very same object as Unit.INSTANCE, so identity checks against either match.
     */
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
