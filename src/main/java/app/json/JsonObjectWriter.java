/*
 * Writes values as JSON through android.util.JsonWriter, and encodeValue picks how each value is
 * represented. Registered or fallback encoders receive this object as their context and call back
 * into add, addInt, addString and the other methods. Those calls route through encodeField and
 * encodeValue again, so nested values are handled by recursion. Most write paths call ensureActive
 * first, which throws once active is false.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import encoding.DataEncoder;
import encoding.EncodingException;
import encoding.FieldDescriptor;
import encoding.ScalarEncoder;
import encoding.ScalarEncoderContext;
import encoding.ValueEncoderContext;

public final class JsonObjectWriter implements ScalarEncoderContext, ValueEncoderContext {

    public final JsonWriter writer;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final DataEncoder fallbackEncoder;
    public final boolean ignoreNulls;
    /**
     * ensureActive refuses writes once this is false.
     */
    public boolean active = true;

    /**
     * Field form for object encoders: writes the name, then the value, inside the object that
     * encodeValue opened.
     */
    @Override
    public final ValueEncoderContext addBoolean(FieldDescriptor fieldDescriptor, boolean z) throws IOException {
        String str = fieldDescriptor.name;
        ensureActive();
        writer.name(str);
        ensureActive();
        writer.value(z);
        return this;
    }

    @Override
    public final ValueEncoderContext addInt(FieldDescriptor fieldDescriptor, int i) throws IOException {
        String str = fieldDescriptor.name;
        ensureActive();
        writer.name(str);
        ensureActive();
        // Widened to long to use JsonWriter's long overload; the JSON text is the same.
        writer.value((long) i);
        return this;
    }

    @Override
    public final ValueEncoderContext addLong(FieldDescriptor fieldDescriptor, long j) throws IOException {
        String str = fieldDescriptor.name;
        ensureActive();
        writer.name(str);
        ensureActive();
        writer.value(j);
        return this;
    }

    /**
     * Writes a bare value with no field name, for scalar encoders that write the whole value, such
     * as the String encoder.
     */
    @Override
    public final ScalarEncoderContext addString(String str) throws IOException {
        ensureActive();
        writer.value(str);
        return this;
    }

    @Override
    public final ScalarEncoderContext addBoolean(boolean z) throws IOException {
        ensureActive();
        writer.value(z);
        return this;
    }

    /**
     * The maps are kept by reference, so encoders registered on them later are still found.
     */
    public JsonObjectWriter(Writer writer2, Map map, Map map2, DataEncoder dataEncoder, boolean z) {
        writer = new JsonWriter(writer2);
        objectEncoders = map;
        valueEncoders = map2;
        fallbackEncoder = dataEncoder;
        ignoreNulls = z;
    }

    /**
     * Goes through encodeField so ignoreNulls applies to object-encoder fields too.
     */
    @Override
    public final ValueEncoderContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        return encodeField(fieldDescriptor.name, obj);
    }

    /**
     * Checks run in a fixed order: null, Number, arrays, Collection, Map, registered object
     * encoder, registered value encoder, enum name, then the fallback. Because Number comes first,
     * an encoder registered for Integer is never consulted. Encoders are looked up by exact class,
     * so a subclass of a registered type falls through to the later steps.
     */
    public final JsonObjectWriter encodeValue(Object obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
            return this;
        } else if (obj instanceof Number) {
            writer.value((Number) obj);
            return this;
        } else {
            Class cls = obj.getClass();
            int i = 0;
            if (cls.isArray()) {
                if (obj instanceof byte[]) {
                    ensureActive();
                    // A byte[] becomes one Base64 string; flag 2 is NO_WRAP, so the string has no
                    // line breaks.
                    writer.value(Base64.encodeToString((byte[]) obj, 2));
                    return this;
                }
                writer.beginArray();
                if (obj instanceof int[]) {
                    for (int value : (int[]) obj) {
                        writer.value((long) value);
                    }
                } else if (obj instanceof long[]) {
                    for (long j : (long[]) obj) {
                        ensureActive();
                        writer.value(j);
                    }
                } else if (obj instanceof double[]) {
                    for (double value2 : (double[]) obj) {
                        writer.value(value2);
                    }
                } else if (obj instanceof boolean[]) {
                    boolean[] zArr = (boolean[]) obj;
                    int length = zArr.length;
                    while (i < length) {
                        writer.value(zArr[i]);
                        i++;
                    }
                } else if (obj instanceof Number[]) {
                    // Boxed elements recurse through encodeValue, so null elements become JSON
                    // null.
                    Number[] numberArr = (Number[]) obj;
                    int length2 = numberArr.length;
                    while (i < length2) {
                        encodeValue(numberArr[i]);
                        i++;
                    }
                } else {
                    // Any other array is treated as Object[], and each element is encoded
                    // recursively.
                    Object[] objArr = (Object[]) obj;
                    int length3 = objArr.length;
                    while (i < length3) {
                        encodeValue(objArr[i]);
                        i++;
                    }
                }
                writer.endArray();
                return this;
            } else if (obj instanceof Collection) {
                writer.beginArray();
                for (Object encodeValue : (Collection) obj) {
                    encodeValue(encodeValue);
                }
                writer.endArray();
                return this;
            } else if (obj instanceof Map) {
                // Maps become JSON objects, and each entry goes through encodeField, so
                // ignoreNulls also drops entries with null values.
                writer.beginObject();
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                    Object key = entry.getKey();
                    try {
                        encodeField((String) key, entry.getValue());
                    } catch (ClassCastException e) {
                        // A non-String key fails the cast and is reported as an EncodingException
                        // naming the key and its class.
                        throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", new Object[]{key, key.getClass()}), e);
                    }
                }
                writer.endObject();
                return this;
            } else {
                // The object encoder's output is wrapped in braces here, so the encoder writes
                // only fields.
                DataEncoder objectEncoder = (DataEncoder) objectEncoders.get(obj.getClass());
                if (objectEncoder != null) {
                    writer.beginObject();
                    objectEncoder.write(obj, this);
                    writer.endObject();
                    return this;
                }
                ScalarEncoder scalarEncoder = (ScalarEncoder) valueEncoders.get(obj.getClass());
                if (scalarEncoder != null) {
                    scalarEncoder.write(obj, this);
                    return this;
                }
                // An enum without a registered encoder is written as its constant name, e.g. a
                // constant RED becomes "RED".
                if (obj instanceof Enum) {
                    String name = ((Enum) obj).name();
                    ensureActive();
                    writer.value(name);
                    return this;
                }
                // Unhandled types reach the fallback inside an already opened object; with
                // MultiEncoder.FAILING_ENCODER this throws EncodingException.
                DataEncoder dataEncoder = fallbackEncoder;
                writer.beginObject();
                dataEncoder.write(obj, this);
                writer.endObject();
                return this;
            }
        }
    }

    /**
     * With ignoreNulls false, a null field is written as name: null; with it true, the field and
     * its name are left out.
     */
    public final JsonObjectWriter encodeField(String str, Object obj) throws IOException {
        if (!ignoreNulls) {
            ensureActive();
            writer.name(str);
            if (obj != null) {
                return encodeValue(obj);
            }
            writer.nullValue();
            return this;
        } else if (obj == null) {
            return this;
        } else {
            ensureActive();
            writer.name(str);
            return encodeValue(obj);
        }
    }

    public final void ensureActive() {
        if (!active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
