/*
 * Unchecked exception that carries a message together with the Throwable that caused it.
 */
package util;

public final class WrappedException extends RuntimeException {
    public WrappedException(String str, Throwable th) {
        super(str, th);
    }

}
