/*
 * Payload-free message used through its single shared INSTANCE.
 */
package device.messages;

public final class Ping extends DeviceMessage {
    public static final Ping INSTANCE = new Ping();
}
