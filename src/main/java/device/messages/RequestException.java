/*
 * Keeps a cause and a short code in its own fields. super() receives neither, so getCause()
 * returns null.
 */
package device.messages;

public final class RequestException extends Exception {
    public final Exception cause;
    public final short code;

    public RequestException(final Exception cause, final short code) {
        this.cause = cause;
        this.code = code;
    }
}
