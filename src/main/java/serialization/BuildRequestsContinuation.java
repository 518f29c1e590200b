/*
 * Pairs a kotlinx.serialization StringFormat with one KSerializer, so that callers encode and
 * decode a single type without passing the serializer each time.
 */
package serialization;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.StringFormat;

/**
 * Text form of one serializable type in a string format (the maker note's JSON): encodes values
 * to text and decodes text back.
 */
public final class BuildRequestsContinuation {
    public final StringFormat format;
    public final KSerializer serializer;

    public BuildRequestsContinuation(StringFormat format, KSerializer serializer) {
        this.format = format;
        this.serializer = serializer;
    }

    public String encode(Object value) {
        // The value must be of the type the serializer handles.
        return format.encodeToString(serializer, value);
    }

    /**
     * Text that does not match the serializer's shape makes the format throw instead of returning
     * null.
     */
    public Object decode(String text) {
        return format.decodeFromString(serializer, text);
    }
}
