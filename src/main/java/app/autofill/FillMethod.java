/*
 * Enumerates how a field was filled: manually or by inference.
 */
package app.autofill;

public enum FillMethod {
    MANUAL,
    INFERENCE
}
