/*
 * Holds the single completion value for deferred steps.
 */
package session;

/**
 * The value a deferred step is completed with once it has finished.
 */
public enum CompletionResult {
    DONE
}
