package app.ui;

/**
 * A value that a selection handler receives (DeviceActionRow kind 2): SettingBase, the IntValue
 * or EmptyValue of a setting control, under the name the handler uses.
 */
public interface SelectableValue {
}
