/*
 * Each method takes a FieldDescriptor and a value and returns a context, allowing chained calls;
 * any may throw IOException.
 */
package encoding;

import java.io.IOException;

public interface ValueEncoderContext {
    ValueEncoderContext add(FieldDescriptor fd, Object obj) throws IOException;

    ValueEncoderContext addBoolean(FieldDescriptor fd, boolean bool) throws IOException;

    ValueEncoderContext addInt(FieldDescriptor fd, int integer) throws IOException;

    ValueEncoderContext addLong(FieldDescriptor fd, long ln) throws IOException;
}
