/*
 * Groups a list of flash records with an optional device description and converts the group to and
 * from a kotlinx.serialization format. Its $serializer composes the other two serializers: the
 * flash list goes through a ListSerializer over ExifFlashInfo.$serializer, and the device goes
 * through a nullable ExifDeviceInformation.$serializer. Each nested object is therefore read and
 * checked by its own class's serializer. deserialize records which of the two elements appeared in
 * a bitmask, and the mask-checking constructor verifies it.
 */
package com.renrirel.exif.io;

import java.util.List;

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

import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class ExifMakerNote {
    public static final Companion Companion = new Companion();
    /**
     * Encoded through a non-nullable ListSerializer, unlike device.
     */
    public final List<ExifFlashInfo> flashes;
    /**
     * May be null; it is encoded through the nullable path and counts as 0 in hashCode when null.
     */
    public final ExifDeviceInformation device;

    // Used by the serializer; seen holds one bit per decoded field and both are required.
    public ExifMakerNote(int seen, List flashes, ExifDeviceInformation device) {
        // Two low bits: 1 for flashes, 2 for device. For example, input carrying only a device
        // gives seen = 2, 2 != 3, and the exception names flashes as missing.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException does not return normally; throw null ends the branch for
            // Java's definite-assignment rules.
            throw null;
        }
        this.flashes = flashes;
        this.device = device;
    }

    public ExifMakerNote(List flashes, ExifDeviceInformation device) {
        super();
        // No argument is null-checked here, and the list reference is stored as given.
        this.flashes = flashes;
        this.device = device;
    }

    public String toString() {
        return "ExifMakerNote(flashes=" + this.flashes + ", device=" + this.device + ")";
    }

    public int hashCode() {
        // The list hash, which combines element hashes in order, is multiplied by 31 and the
        // device hash is added, or 0 when device is null.
        int result = this.flashes.hashCode();
        result = result * 31 + (this.device == null ? 0 : this.device.hashCode());
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ExifMakerNote)) {
            return false;
        } else {
            ExifMakerNote that = (ExifMakerNote)other;
            // Lists compare element by element in order through ExifFlashInfo.equals, and then
            // device is compared null-aware.
            if (!Intrinsics.areEqual(this.flashes, that.flashes)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.device, that.device);
            }
        }
    }

    public static final class Companion {
        public final KSerializer<ExifMakerNote> serializer() {
            return $serializer.INSTANCE;
        }

    }

    public static final class $serializer implements GeneratedSerializer {

        public static final SerialDescriptor descriptor;

        @Override
        public ExifMakerNote deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // The result is not used; fields are always read by index.
            input.decodeSequentially();
            boolean reading = true;
            int seen = 0;
            // Held as Object because the serializer calls return untyped values; the casts happen
            // once, when the constructor is called.
            Object device = null;
            Object flashes = null;

            while(reading) {
                int index = input.decodeElementIndex(descriptor);
                switch(index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The list is decoded with a ListSerializer over
                        // ExifFlashInfo.$serializer, passing any earlier value as the previous
                        // one; each element goes through ExifFlashInfo's own index-and-mask logic.
                        flashes = input.decodeSerializableElement(descriptor, 0, BuiltinSerializersKt.ListSerializer((KSerializer)ExifFlashInfo.$serializer.INSTANCE), flashes);
                        seen |= 1;
                        break;
                    case 1:
                        // A decoded null device is accepted and still sets bit 2, so an explicit
                        // null counts as present.
                        device = input.decodeNullableSerializableElement(descriptor, 1, ExifDeviceInformation.$serializer.INSTANCE, device);
                        seen |= 2;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            // Closes the structure before building, so missing-field errors surface only after the
            // input is consumed.
            input.endStructure(descriptor);
            return new ExifMakerNote(seen, (List)flashes, (ExifDeviceInformation)device);
        }

        public void serialize(Encoder encoder, ExifMakerNote value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // flashes first, then device, matching indices 0 and 1 of the descriptor.
            output.encodeSerializableElement(descriptor, 0, BuiltinSerializersKt.ListSerializer((KSerializer)ExifFlashInfo.$serializer.INSTANCE), value.flashes);
            output.encodeNullableSerializableElement(descriptor, 1, ExifDeviceInformation.$serializer.INSTANCE, value.device);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for the untyped interface method; a value of another type fails the cast with
            // ClassCastException.
            this.serialize(encoder, (ExifMakerNote)value);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Index order: the list of flashes, then the nullable device, matching serialize and
            // deserialize.
            return new KSerializer[]{(KSerializer)BuiltinSerializersKt.ListSerializer((KSerializer)ExifFlashInfo.$serializer.INSTANCE), (KSerializer)BuiltinSerializersKt.getNullable((KSerializer)ExifDeviceInformation.$serializer.INSTANCE)};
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

        public static final ExifMakerNote.$serializer INSTANCE;
        static {
            ExifMakerNote.$serializer instance = new ExifMakerNote.$serializer();
            INSTANCE = instance;
            // Two elements, each added with false so neither is optional, matching the mask of 3
            // checked in the constructor.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.renrirel.exif.io.ExifMakerNote", (GeneratedSerializer)instance, 2);
            ((PluginGeneratedSerialDescriptor)serialDescriptor).addElement("flashes", false);
            ((PluginGeneratedSerialDescriptor)serialDescriptor).addElement("device", false);
            descriptor = (SerialDescriptor)serialDescriptor;
        }

    }
}
