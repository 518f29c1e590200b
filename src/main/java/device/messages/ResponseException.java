/*
 * The cause and the code live only in these public fields; the Throwable superclass is never given
 * the cause.
 */
package device.messages;

public final class ResponseException extends Exception {
    public final Exception cause;
    public final short code;

    public ResponseException(final Exception cause, final short code) {
        this.cause = cause;
        this.code = code;
    }
}
