/*
 * Holds the JSON encoder registry: object encoders and value encoders keyed by class, a fallback
 * encoder that fails by default, and a flag for dropping nulls. Registering a class in one map
 * removes it from the other, so a class has one encoder kind at a time.
 */
package app.json;

import java.util.Date;
import java.util.HashMap;

import encoderconfig.Configurator;
import encoding.DataEncoder;
import encoding.ScalarEncoder;

public final class EncoderConfig implements Configurator {

    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public MultiEncoder fallbackEncoder = MultiEncoder.FAILING_ENCODER;
    public boolean ignoreNulls = false;

    /**
     * String, Boolean and Date start out with value encoders; a later registerDataEncoder call for
     * one of them replaces it.
     */
    public EncoderConfig() {
        registerValueEncoder(String.class, ValueEncoder.STRING_ENCODER);
        registerValueEncoder(Boolean.class, ValueEncoder.BOOLEAN_ENCODER);
        registerValueEncoder(Date.class, DATE_ENCODER);
    }

    public final Configurator registerDataEncoder(Class cls, DataEncoder dataEncoder) {
        objectEncoders.put(cls, dataEncoder);
        valueEncoders.remove(cls);
        return this;
    }

    /**
     * Being static, this is set at class initialization, before the constructor above uses it.
     */
    public static final DateEncoder DATE_ENCODER = new DateEncoder();

    public final EncoderConfig registerValueEncoder(Class cls, ScalarEncoder scalarEncoder) {
        valueEncoders.put(cls, scalarEncoder);
        objectEncoders.remove(cls);
        return this;
    }
}
