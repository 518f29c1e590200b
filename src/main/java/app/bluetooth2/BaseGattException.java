/*
 * Abstract checked exception base for GATT failures, carrying only a message.
 */
package app.bluetooth2;

public abstract class BaseGattException extends Exception {
    public BaseGattException(String str) {
        super(str);
    }
}
