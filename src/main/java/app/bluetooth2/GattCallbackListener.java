package app.bluetooth2;

/**
 * The GATT callback a connection was opened with; GattCallbackImpl is the one the app uses.
 */
public interface GattCallbackListener {
}
