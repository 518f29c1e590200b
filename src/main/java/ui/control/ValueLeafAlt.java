/*
 * Shared ValueType singleton whose id comes from its class's full name.
 */
package ui.control;

public final class ValueLeafAlt extends ValueType {
    public static final ValueLeafAlt INSTANCE = new ValueLeafAlt();
}
