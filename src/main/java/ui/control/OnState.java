/*
 * Shared SwitchType singleton, identified by its class name through ControlBase.
 */
package ui.control;

public final class OnState extends SwitchType {
    public static final OnState INSTANCE = new OnState();
}
