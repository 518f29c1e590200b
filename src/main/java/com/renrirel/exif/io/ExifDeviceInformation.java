/*
 * Holds device details (brand, model, OS name and version, app version) as an immutable value and
 * converts it to and from a kotlinx.serialization format. Companion.serializer hands out the
 * single $serializer, whose descriptor lists five elements in a fixed index order. serialize
 * writes the fields by those indices, and deserialize reads them back in whatever order the input
 * gives, marking each one in a bitmask that the mask-checking constructor then verifies. Brand and
 * model may be null, while the other three strings are checked non-null by the public constructor
 * and encoded as plain strings.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class ExifDeviceInformation {
    public static final Companion Companion = new Companion();
    /**
     * Brand and model are nullable: they are encoded with nullable serializers and count as 0 in
     * hashCode when null.
     */
    public final String brand;
    public final String model;
    public final String os;
    public final String osVersion;
    public final String appVersion;

    // Used by the serializer; seen holds one bit per decoded field and all five are required.
    public ExifDeviceInformation(int seen, String brand, String model, String os, String osVersion, String appVersion) {
        // Masking with 0x1f keeps the five low bits, one per element. For example, if appVersion
        // never appeared, seen is 1|2|4|8 = 15, not 31, and the missing-field exception reports
        // the absent element using the descriptor's names.
        if (31 != (seen & 0x1f)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 31, $serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException does not return normally; throw null ends the branch for
            // Java's definite-assignment rules, so the final fields stay unassigned on this path.
            throw null;
        }
        this.brand = brand;
        this.model = model;
        this.os = os;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
    }

    public ExifDeviceInformation(String brand, String model, String os, String osVersion, String appVersion) {
        super();
        // Only os, osVersion and appVersion are checked, so a null brand or model is accepted; a
        // null in a checked argument throws before any field is set.
        Intrinsics.checkNotNullParameter(os, "os");
        Intrinsics.checkNotNullParameter(osVersion, "osVersion");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");

        this.brand = brand;
        this.model = model;
        this.os = os;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
    }

    public String toString() {
        return "ExifDeviceInformation(brand=" + this.brand + ", model=" + this.model + ", os=" + this.os + ", osVersion=" + this.osVersion + ", appVersion=" + this.appVersion + ")";
    }

    @Override
    public int hashCode() {
        // Combines the five field hashes in declaration order with the multiply-by-31 chain, using
        // 0 for a null brand or model, so instances that are equal under equals hash alike.
        return ((((this.brand == null ? 0 : this.brand.hashCode()) * 31 + (this.model == null ? 0 : this.model.hashCode())) * 31 + this.os.hashCode()) * 31 + this.osVersion.hashCode()) * 31 + this.appVersion.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Same-reference shortcut; otherwise fields are compared in declaration order with the
        // null-aware Intrinsics.areEqual, returning false at the first difference.
        if (this == other) {
            return true;
        } else if (!(other instanceof ExifDeviceInformation)) {
            return false;
        } else {
            ExifDeviceInformation that = (ExifDeviceInformation)other;
            if (!Intrinsics.areEqual(this.brand, that.brand)) {
                return false;
            } else if (!Intrinsics.areEqual(this.model, that.model)) {
                return false;
            } else if (!Intrinsics.areEqual(this.os, that.os)) {
                return false;
            } else if (!Intrinsics.areEqual(this.osVersion, that.osVersion)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.appVersion, that.appVersion);
            }
        }
    }

    public static final class Companion {
        /**
         * Returns the one shared $serializer instance, created in its static initializer.
         */
        public final KSerializer<ExifDeviceInformation> serializer() {
            return ExifDeviceInformation.$serializer.INSTANCE;
        }
    }

    /**
     * Stateless singleton for the five-element descriptor. Indices 0 to 4 are brand, model, os,
     * osVersion and appVersion, and they must agree across serialize, deserialize,
     * childSerializers and the static descriptor setup.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final ExifDeviceInformation.$serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        @Override
        public ExifDeviceInformation deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // The result is not used; fields are always read by index.
            input.decodeSequentially();
            // Locals start at null and seen at 0, so any element the input never supplies leaves
            // its bit clear and is rejected by the constructor instead of silently staying null.
            boolean reading = true;
            int seen = 0;
            String brand = null;
            String model = null;
            String os = null;
            String osVersion = null;
            String appVersion = null;

            while(reading) {
                // Indices arrive in whatever order the format yields them; -1 ends the structure,
                // and any index outside 0 to 4 throws UnknownFieldException.
                int index = input.decodeElementIndex(descriptor);
                switch(index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The current value is passed in as the previous one, and the bit is set
                        // even when the decoded value is null, because null is a legal brand or
                        // model.
                        brand = (String)input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, brand);
                        seen |= 1;
                        break;
                    case 1:
                        model = (String)input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, model);
                        seen |= 2;
                        break;
                    case 2:
                        os = input.decodeStringElement(descriptor, 2);
                        seen |= 4;
                        break;
                    case 3:
                        osVersion = input.decodeStringElement(descriptor, 3);
                        seen |= 8;
                        break;
                    case 4:
                        appVersion = input.decodeStringElement(descriptor, 4);
                        seen |= 16;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            // endStructure comes after the last element and before the constructor, so a missing
            // field is reported only once the input structure is closed.
            input.endStructure(descriptor);
            return new ExifDeviceInformation(seen, brand, model, os, osVersion, appVersion);
        }

        public void serialize(Encoder encoder, ExifDeviceInformation value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Elements are written in index order; brand and model take the nullable path so a
            // null can be encoded, while the other three go through encodeStringElement as plain
            // strings.
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, value.brand);
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.model);
            output.encodeStringElement(descriptor, 2, value.os);
            output.encodeStringElement(descriptor, 3, value.osVersion);
            output.encodeStringElement(descriptor, 4, value.appVersion);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method; a value of another type fails the cast with
            // ClassCastException.
            this.serialize(encoder, (ExifDeviceInformation)value);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One serializer per element in index order, with nullable wrappers only for brand and
            // model, matching what serialize and deserialize use.
            return new KSerializer[]{(KSerializer)BuiltinSerializersKt.getNullable((KSerializer)StringSerializer.INSTANCE), (KSerializer)BuiltinSerializersKt.getNullable((KSerializer)StringSerializer.INSTANCE), (KSerializer)StringSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        private $serializer() {
        }

        static {
            ExifDeviceInformation.$serializer instance = new ExifDeviceInformation.$serializer();
            INSTANCE = instance;
            // The element count of 5 must match the addElement calls below; each passes false so
            // no element is optional, which matches the constructor's full-mask check.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.renrirel.exif.io.ExifDeviceInformation", (GeneratedSerializer)instance, 5);
            ((PluginGeneratedSerialDescriptor)serialDescriptor).addElement("brand", false);
            ((PluginGeneratedSerialDescriptor)serialDescriptor).addElement("model", false);
            ((PluginGeneratedSerialDescriptor)serialDescriptor).addElement("os", false);
            ((PluginGeneratedSerialDescriptor)serialDescriptor).addElement("osVersion", false);
            ((PluginGeneratedSerialDescriptor)serialDescriptor).addElement("appVersion", false);
            descriptor = (SerialDescriptor)serialDescriptor;
        }
    }
}
