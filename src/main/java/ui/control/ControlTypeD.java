/*
 * Shared ControlType singleton; ControlBase sets its id to this class's fully qualified name.
 */
package ui.control;

public final class ControlTypeD extends ControlType {
    public static final ControlTypeD INSTANCE = new ControlTypeD();
}
