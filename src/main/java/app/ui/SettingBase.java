package app.ui;

/**
 * Value of a setting control: either an IntValue or the EmptyValue that stands for off.
 */
public abstract class SettingBase implements SelectableValue {
}
