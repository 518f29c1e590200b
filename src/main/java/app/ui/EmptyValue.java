/*
 * Setting value with no data, shared through the single INSTANCE object.
 */
package app.ui;

public final class EmptyValue extends SettingBase {

   public static final EmptyValue INSTANCE = new EmptyValue();
}
