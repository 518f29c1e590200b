/*
 * Holds the single offline navigation state, which the state table maps to code 147.
 */
package app.devices3;

public final class OfflineState extends NavState {
    public static final OfflineState offlineInstance = new OfflineState();
}
