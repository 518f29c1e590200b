/*
 * DataEncoder whose behaviour kind selects: kind 1 writes a Map.Entry as an object with a key
 * field and a value field, and every other kind throws EncodingException naming the object's
 * class. FAILING_ENCODER is EncoderConfig's default fallback.
 */
package app.json;

import java.io.IOException;
import java.util.Map;

import encoderfields.MapEntryFields;
import encoderfields.Sentinels;
import encoding.DataEncoder;
import encoding.EncodingException;
import encoding.ValueEncoderContext;

public final class MultiEncoder implements DataEncoder {

    public final int kind;

    public static final MultiEncoder FAILING_ENCODER = new MultiEncoder(0);
    public static final MultiEncoder MAP_ENTRY_ENCODER = new MultiEncoder(1);
    public static final MultiEncoder FALLBACK_ENCODER = new MultiEncoder(2);

    public MultiEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void write(Object obj, Object obj2) throws IOException {
        // Any kind other than 0 and 1, including FALLBACK_ENCODER's 2, takes the default branch
        // and fails the same way as 0.
        switch (kind) {
            case 0:
                ValueEncoderContext valueEncoderContext = (ValueEncoderContext) obj2;
                DateEncoder dateEncoder = EncoderConfig.DATE_ENCODER;
                // String.valueOf turns a null canonical name, as for anonymous or local classes,
                // into the text "null".
                throw new EncodingException("Couldn't find encoder for type ".concat(String.valueOf(obj.getClass().getCanonicalName())));
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                ValueEncoderContext valueEncoderContext2 = (ValueEncoderContext) obj2;
                // Both fields go through add, so the key and the value are encoded by their own
                // types and, in JsonObjectWriter, obey ignoreNulls.
                valueEncoderContext2.add(MapEntryFields.KEY, entry.getKey());
                valueEncoderContext2.add(MapEntryFields.VALUE, entry.getValue());
                return;
            default:
                ValueEncoderContext valueEncoderContext3 = (ValueEncoderContext) obj2;
                MultiEncoder multiEncoder = Sentinels.FALLBACK_SENTINEL;
                throw new EncodingException("Couldn't find encoder for type ".concat(String.valueOf(obj.getClass().getCanonicalName())));
        }
    }
}
