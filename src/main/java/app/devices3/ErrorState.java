/*
 * Holds the single error navigation state, which the state table maps to code 36.
 */
package app.devices3;

public final class ErrorState extends NavState {
    public static final ErrorState errorInstance = new ErrorState();
}
