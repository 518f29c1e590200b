/*
 * ScalarEncoder for the built-in scalar types: kind 0 writes a String, and any other kind writes a
 * Boolean, each as a bare JSON value through the context. EncoderConfig registers STRING_ENCODER
 * and BOOLEAN_ENCODER for String and Boolean.
 */
package app.json;

import java.io.IOException;

import encoding.ScalarEncoder;
import encoding.ScalarEncoderContext;

public final class ValueEncoder implements ScalarEncoder {

    public final int kind;

    public static final ValueEncoder STRING_ENCODER = new ValueEncoder(0);
    public static final ValueEncoder BOOLEAN_ENCODER = new ValueEncoder(1);

    public ValueEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void write(Object obj, Object obj2) throws IOException {
        switch (kind) {
            case 0:
                String str = (String) obj;
                ScalarEncoderContext scalarEncoderContext = (ScalarEncoderContext) obj2;
                DateEncoder dateEncoder = EncoderConfig.DATE_ENCODER;
                scalarEncoderContext.addString(str);
                return;
            // Any kind other than 0 lands here, so obj must be a Boolean or the cast throws
            // ClassCastException.
            default:
                Boolean bool = (Boolean) obj;
                ScalarEncoderContext scalarEncoderContext2 = (ScalarEncoderContext) obj2;
                DateEncoder dateEncoder2 = EncoderConfig.DATE_ENCODER;
                scalarEncoderContext2.addBoolean(bool.booleanValue());
                return;
        }
    }
}
