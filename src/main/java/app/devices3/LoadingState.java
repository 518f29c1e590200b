/*
 * Holds the single loading navigation state, which the state table maps to code 4.
 */
package app.devices3;

public final class LoadingState extends NavState {
    public static final LoadingState loadingInstance = new LoadingState();
}
