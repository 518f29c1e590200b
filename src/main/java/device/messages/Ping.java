package device.messages;

/**
 * Payload-free message with a single shared instance.
 */
public final class Ping extends Message {
    public static final Ping INSTANCE = new Ping();
}
