/*
 * Exception type that carries only a message, which is passed unchanged to BaseException.
 */
package errors;

import failures.BaseException;

public final class MessageException extends BaseException {
    public MessageException(String str) {
        super(str);
    }
}
