/*
 * One shared unchecked exception instance, created once when the class initializes.
 */
package device.messages;

public final class SentinelException extends RuntimeException {
    public static final SentinelException INSTANCE;

    static {
        INSTANCE = new SentinelException();
    }
}
