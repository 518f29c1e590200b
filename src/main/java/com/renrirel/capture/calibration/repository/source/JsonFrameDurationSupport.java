/*
 * An abstract serializable base for frame-duration support that declares no fields. Its serializer
 * is built once by FrameDurationSerializerProvider and cached in $cachedSerializer$delegate, and
 * Companion.serializer returns that cached object. write$Self only null-checks its arguments and
 * writes nothing. The DefaultConstructorMarker constructor forwards to the private no-argument
 * one.
 */
package com.renrirel.capture.calibration.repository.source;

import androidx.annotation.Keep;

import ii.b1_2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

@fi.f_2
@Keep
public abstract class JsonFrameDurationSupport {
    public static final int $stable = 0;
    public static final Companion Companion = new Companion();
    /**
     * In PUBLICATION mode several threads may run the provider at the same time, but each of them
     * sees the first value stored.
     */
    private static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, FrameDurationSerializerProvider.INSTANCE);

    private JsonFrameDurationSupport() {
    }

    public JsonFrameDurationSupport(int seen, b1_2 serializationConstructorMarker) {
    }

    public JsonFrameDurationSupport(DefaultConstructorMarker marker) {
        this();
    }

    public static final void write$Self(JsonFrameDurationSupport self, hi.b_2 output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
    }

    public static final class Companion {
        public final KSerializer<JsonFrameDurationSupport> serializer() {
            return (KSerializer) JsonFrameDurationSupport.$cachedSerializer$delegate.getValue();
        }
    }
}
