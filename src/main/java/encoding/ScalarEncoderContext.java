/*
 * Both add methods may throw IOException, so a chain of calls must sit where that exception is
 * handled or declared.
 */
package encoding;

import java.io.IOException;

/**
 * Context for writing one bare value; each add returns the context so calls can be chained.
 */
public interface ScalarEncoderContext {
    ScalarEncoderContext addString(String str) throws IOException;

    ScalarEncoderContext addBoolean(boolean bool) throws IOException;
}
