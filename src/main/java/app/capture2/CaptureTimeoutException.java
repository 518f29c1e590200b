package app.capture2;

/**
 * Thrown to waiters of a capture whose frames did not arrive, or whose session was released.
 */
public final class CaptureTimeoutException extends Exception {
}
