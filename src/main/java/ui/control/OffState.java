/*
 * Shared SwitchType singleton, with its id taken from its class name.
 */
package ui.control;

public final class OffState extends SwitchType {
    public static final OffState INSTANCE = new OffState();
}
