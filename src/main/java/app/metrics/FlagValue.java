/*
 * Declares no members; results from CachedFlagSupplier.get are cast to it.
 */
package app.metrics;

public interface FlagValue {
}
