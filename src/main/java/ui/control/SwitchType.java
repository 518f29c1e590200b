/*
 * Abstract ControlBase subtype extended by OnState and OffState.
 */
package ui.control;

public abstract class SwitchType extends ControlBase {
}
