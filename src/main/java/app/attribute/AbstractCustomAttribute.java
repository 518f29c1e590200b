package app.attribute;

/**
 * Base of the custom key/value attribute value type; CustomAttribute compares any instance of it.
 */
public abstract class AbstractCustomAttribute {
}
