/*
 * GATT pending state with no fields, shared through the INSTANCE built at class load.
 */
package app.bluetooth;

public final class PendingState
extends GattState {
    public static final PendingState INSTANCE;

    static {
        PendingState pendingState;
        INSTANCE = pendingState = new PendingState();
    }
}
