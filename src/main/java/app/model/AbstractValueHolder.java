/*
 * Base class that gives subclasses one public mutable int, value, starting at zero.
 */
package app.model;

public abstract class AbstractValueHolder {
    public int value;
}
