/*
 * Shared ControlBase singleton whose id is its class's fully qualified name.
 */
package ui.control;

public final class ValueAbsent extends ControlBase {
    public static final ValueAbsent INSTANCE = new ValueAbsent();
}
