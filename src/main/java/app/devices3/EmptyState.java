/*
 * Holds two distinct empty states: code 0 maps to A, and unknown codes fall back to B.
 */
package app.devices3;

public final class EmptyState extends NavState {
    public static final EmptyState emptyInstanceA = new EmptyState();
    public static final EmptyState emptyInstanceB = new EmptyState();
}
