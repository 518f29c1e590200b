/*
 * One write hook taking a value and an encoder context, both untyped.
 */
package encoding;

import java.io.IOException;

public interface ObjectEncoder {
    void write(Object tvalue, Object encodercontext) throws IOException;
}
