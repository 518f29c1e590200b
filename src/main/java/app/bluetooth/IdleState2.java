/*
 * GATT idle state with no fields, shared through the INSTANCE built at class load.
 */
package app.bluetooth;

public final class IdleState2
extends GattState {
    public static final IdleState2 INSTANCE;

    static {
        IdleState2 idleState2;
        INSTANCE = idleState2 = new IdleState2();
    }
}
