/*
 * Abstract ControlBase subtype extended by ControlTypeD, ControlTypeE and ControlTypeF.
 */
package ui.control;

public abstract class ControlType extends ControlBase {
}
