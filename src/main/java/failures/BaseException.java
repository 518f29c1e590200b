/*
 * A checked exception whose only state is its constructor's message.
 */
package failures;

/**
 * Base of the checked exceptions that carry only a message, which is passed straight up.
 */
public class BaseException extends Exception {
    public BaseException(String message) {
        super(message);
    }
}
