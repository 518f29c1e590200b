/*
 * Shared ValueType singleton, identified by its class name through ControlBase.
 */
package ui.control;

public final class ValueLeaf extends ValueType {
    public static final ValueLeaf INSTANCE = new ValueLeaf();
}
