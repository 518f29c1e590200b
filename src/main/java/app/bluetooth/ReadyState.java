/*
 * GATT ready state with no fields, shared through the INSTANCE built at class load.
 */
package app.bluetooth;

public final class ReadyState
extends GattState {
    public static final ReadyState INSTANCE;

    static {
        ReadyState readyState;
        INSTANCE = readyState = new ReadyState();
    }
}
