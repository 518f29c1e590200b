/*
 * The exception is unchecked, so methods need not declare it. The two-argument form keeps the
 * underlying exception as its cause.
 */
package encoding;

/**
 * Thrown when a value cannot be encoded, e.g. no encoder is registered for its type.
 */
public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }

    public EncodingException(String message, Exception cause) {
        super(message, cause);
    }
}
