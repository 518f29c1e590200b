/*
 * Shared ControlBase singleton whose id is its class's fully qualified name.
 */
package ui.control;

public final class EmptyControl extends ControlBase {
    public static final EmptyControl INSTANCE = new EmptyControl();
}
