/*
 * Abstract ControlBase subtype extended by ValueLeaf and ValueLeafAlt.
 */
package ui.control;

public abstract class ValueType extends ControlBase {
}
