/*
 * An abstract, stateless base whose protected constructor allows only subclasses.
 */
package search;

/**
 * The next step of the flash energy search after one quavatia: retry with another energy, or finish
 * with a chosen result.
 */
public abstract class SearchDecision {
    protected SearchDecision() {
    }
}
