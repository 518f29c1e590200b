/*
 * Holds one flash record as an immutable value and converts it to and from a kotlinx.serialization
 * format. The record has an int model, a required version string and three nullable numeric
 * readings. The shared $serializer describes five elements in a fixed index order: serialize
 * writes them by index, and deserialize reads them in any order, recording each in a bitmask that
 * the mask-checking constructor verifies. Only version is null-checked by the public constructor;
 * relativeEnergy, durationNs and temperature may be null and are encoded through nullable
 * serializers.
 */
package com.renrirel.exif.io;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class ExifFlashInfo {
    public static final Companion Companion = new Companion();
    /**
     * Primitive, so deserialize holds 0 until index 0 is read; a missing model is caught by the
     * mask, not by its value.
     */
    public final int model;
    public final String version;
    /**
     * The readings are boxed so they can be null; equals compares them with the boxed types'
     * equals, so a Double NaN equals NaN and 0.0 differs from -0.0.
     */
    public final Double relativeEnergy;
    public final Long durationNs;
    public final Integer temperature;

    // Used by the serializer; seen holds one bit per decoded field and all five are required.
    public ExifFlashInfo(int seen, int model, String version, Double relativeEnergy, Long durationNs, Integer temperature) {
        // The five low bits stand one per element. For instance, if only model and version were
        // read, seen is 1|2 = 3, the check against 31 fails, and the exception reports the absent
        // elements by descriptor name.
        if (31 != (seen & 0x1f)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 31, $serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException does not return normally; throw null closes the branch
            // for Java's definite-assignment rules.
            throw null;
        }
        this.model = model;
        this.version = version;
        this.relativeEnergy = relativeEnergy;
        this.durationNs = durationNs;
        this.temperature = temperature;
    }

    public ExifFlashInfo(int model, String version, Double relativeEnergy, Long durationNs, Integer temperature) {
        super();
        // Only version is checked; the three boxed readings are accepted as null.
        Intrinsics.checkNotNullParameter(version, "version");
        this.model = model;
        this.version = version;
        this.relativeEnergy = relativeEnergy;
        this.durationNs = durationNs;
        this.temperature = temperature;
    }

    public String toString() {
        return "ExifFlashInfo(model=" + this.model + ", version=" + this.version + ", relativeEnergy=" + this.relativeEnergy + ", durationNs=" + this.durationNs + ", temperature=" + this.temperature + ")";
    }

    public int hashCode() {
        // Seeded with the model's int hash; each later field multiplies the running result by 31
        // and adds its own hash, or 0 for a null reading. With all three readings null, the last
        // three steps only multiply by 31.
        int result = Integer.hashCode(this.model);
        result = result * 31 + this.version.hashCode();
        result = result * 31 + (this.relativeEnergy == null ? 0 : this.relativeEnergy.hashCode());
        result = result * 31 + (this.durationNs == null ? 0 : this.durationNs.hashCode());
        result = result * 31 + (this.temperature == null ? 0 : this.temperature.hashCode());
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ExifFlashInfo)) {
            return false;
        } else {
            ExifFlashInfo that = (ExifFlashInfo)other;
            // model is a primitive, so it is compared with != first; the other fields use the
            // null-aware Intrinsics.areEqual, and the first mismatch returns false.
            if (this.model != that.model) {
                return false;
            } else if (!Intrinsics.areEqual(this.version, that.version)) {
                return false;
            } else if (!Intrinsics.areEqual(this.relativeEnergy, that.relativeEnergy)) {
                return false;
            } else if (!Intrinsics.areEqual(this.durationNs, that.durationNs)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.temperature, that.temperature);
            }
        }
    }

    public static final class Companion {
        public final KSerializer<ExifFlashInfo> serializer() {
            return ExifFlashInfo.$serializer.INSTANCE;
        }

    }

    /**
     * Stateless singleton. Indices 0 to 4 are model, version, relativeEnergy, durationNs and
     * temperature, and they must agree across serialize, deserialize, childSerializers and the
     * static descriptor setup.
     */
    public static final class $serializer implements GeneratedSerializer {

        public static final SerialDescriptor descriptor;

        @Override
        public ExifFlashInfo deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // The result is not used; fields are always read by index.
            input.decodeSequentially();
            boolean reading = true;
            int seen = 0;
            // model starts at 0 and the rest at null; seen stays 0 until elements arrive, so any
            // absent element leaves a clear bit for the constructor to reject.
            int model = 0;
            String version = null;
            Double relativeEnergy = null;
            Long durationNs = null;
            Integer temperature = null;

            while(reading) {
                // -1 ends the loop; any index outside 0 to 4 throws UnknownFieldException.
                int index = input.decodeElementIndex(descriptor);
                switch(index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // Decoded as a raw int with no null path.
                        model = input.decodeIntElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        version = input.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        // The three readings go through nullable serializers, with the current
                        // value passed in as the previous one; the bit is set even for a decoded
                        // null, since null is a valid reading.
                        relativeEnergy = (Double)input.decodeNullableSerializableElement(descriptor, 2, DoubleSerializer.INSTANCE, relativeEnergy);
                        seen |= 4;
                        break;
                    case 3:
                        durationNs = (Long)input.decodeNullableSerializableElement(descriptor, 3, LongSerializer.INSTANCE, durationNs);
                        seen |= 8;
                        break;
                    case 4:
                        temperature = (Integer)input.decodeNullableSerializableElement(descriptor, 4, IntSerializer.INSTANCE, temperature);
                        seen |= 16;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            // Closes the structure before building, so missing-field errors surface only after the
            // input is fully consumed.
            input.endStructure(descriptor);
            return new ExifFlashInfo(seen, model, version, relativeEnergy, durationNs, temperature);
        }

        public void serialize(Encoder encoder, ExifFlashInfo value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Written in index order: model and version as a plain int and string, and the
            // readings through the nullable path so a null can be encoded.
            output.encodeIntElement(descriptor, 0, value.model);
            output.encodeStringElement(descriptor, 1, value.version);
            output.encodeNullableSerializableElement(descriptor, 2, DoubleSerializer.INSTANCE, value.relativeEnergy);
            output.encodeNullableSerializableElement(descriptor, 3, LongSerializer.INSTANCE, value.durationNs);
            output.encodeNullableSerializableElement(descriptor, 4, IntSerializer.INSTANCE, value.temperature);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method; a value of another type fails the cast with
            // ClassCastException.
            this.serialize(encoder, (ExifFlashInfo)value);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Element serializers in index order, with nullable wrappers on indices 2 to 4 only,
            // matching serialize and deserialize.
            return new KSerializer[]{(KSerializer)IntSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE, (KSerializer)BuiltinSerializersKt.getNullable((KSerializer)DoubleSerializer.INSTANCE), (KSerializer)BuiltinSerializersKt.getNullable((KSerializer)LongSerializer.INSTANCE), (KSerializer)BuiltinSerializersKt.getNullable((KSerializer)IntSerializer.INSTANCE)};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // Empty because the class has no type parameters.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        private $serializer() {
        }

        /**
         * Declared after descriptor, but both are assigned in the static block below, so the
         * declaration order has no effect on initialization.
         */
        public static final ExifFlashInfo.$serializer INSTANCE;
        static {
            ExifFlashInfo.$serializer instance = new ExifFlashInfo.$serializer();
            INSTANCE = instance;
            // Five elements, each added with false so none is optional, matching the full-mask
            // check in the constructor.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.renrirel.exif.io.ExifFlashInfo", (GeneratedSerializer)instance, 5);
            ((PluginGeneratedSerialDescriptor)serialDescriptor).addElement("model", false);
            ((PluginGeneratedSerialDescriptor)serialDescriptor).addElement("version", false);
            ((PluginGeneratedSerialDescriptor)serialDescriptor).addElement("relativeEnergy", false);
            ((PluginGeneratedSerialDescriptor)serialDescriptor).addElement("durationNs", false);
            ((PluginGeneratedSerialDescriptor)serialDescriptor).addElement("temperature", false);
            descriptor = (SerialDescriptor)serialDescriptor;
        }
    }
}
