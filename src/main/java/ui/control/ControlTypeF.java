/*
 * Shared ControlType singleton; its id comes from this class's full name through ControlBase.
 */
package ui.control;

public final class ControlTypeF extends ControlType {
    public static final ControlTypeF INSTANCE = new ControlTypeF();
}
