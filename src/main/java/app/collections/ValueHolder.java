/*
 * A single-method contract: implementations expose their value only as a double.
 */
package app.collections;

/**
 * Something that holds one numeric value, read as a double (LambdaFunction 22 and 24).
 */
public interface ValueHolder {
    double getValue();
}
