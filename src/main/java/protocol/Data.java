/*
 * Ackable frame carrying one DeviceMessage payload, fixed at construction.
 */
package protocol;

import device.messages.DeviceMessage;

public final class Data extends Frame {

    public final DeviceMessage payload;

    public Data(DeviceMessage message) {
        super(true);
        this.payload = message;
    }
}
