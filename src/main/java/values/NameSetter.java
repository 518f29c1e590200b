/*
 * Declares the one setter through which the app writes a capability's value of any type.
 */
package values;

/**
 * A capability whose value can be set from the app (a device name, a power, a mode...).
 */
public interface NameSetter {

    void setValue(Object value);
}
