/*
 * Payload-free message used through its single shared INSTANCE.
 */
package device.messages;

public final class Pong extends DeviceMessage {
    public static final Pong INSTANCE = new Pong();
}
