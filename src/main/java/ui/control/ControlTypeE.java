/*
 * Shared ControlType singleton whose id, set by ControlBase, is this class's full name.
 */
package ui.control;

public final class ControlTypeE extends ControlType {
    public static final ControlTypeE INSTANCE = new ControlTypeE();
}
