/*
 * Declares no members; implementers share it purely as a common type.
 */
package app.metrics;

public interface FlagProvider {
}
