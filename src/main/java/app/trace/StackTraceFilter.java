/*
 * Contract that maps a stack trace to a filtered array of elements.
 */
package app.trace;

public interface StackTraceFilter {
    public StackTraceElement[] filter(StackTraceElement[] stackTrace);
}
