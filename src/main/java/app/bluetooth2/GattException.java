/*
 * Concrete GATT failure exception. The int argument of the two-argument constructor is ignored, so
 * both constructors behave the same way.
 */
package app.bluetooth2;

public final class GattException extends BaseGattException {
    public GattException(String msg, int i) {
        super(msg);
    }

    public GattException(String msg) {
        super(msg);
    }

}
