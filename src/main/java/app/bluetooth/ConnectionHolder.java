/*
 * Wraps one GATT connection machine so it can be carried as a single value.
 */
package app.bluetooth;

public final class ConnectionHolder {
    public final GattConnectionMachine connection;

    public ConnectionHolder(GattConnectionMachine gattConnectionMachine) {
        this.connection = gattConnectionMachine;
    }
}
