/*
 * A zero-argument function shared as INSTANCE; the lazy delegate in JsonFrameDurationSupport calls
 * it to build that class's KSerializer. When invoked, it passes the Kotlin class of
 * JsonFrameDurationSupport and three empty arrays to fi.e. A new object is made on each call.
 */
package com.renrirel.capture.calibration.repository.source;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class FrameDurationSerializerProvider extends Lambda implements Function0 {
    public static final FrameDurationSerializerProvider INSTANCE = new FrameDurationSerializerProvider();

    public FrameDurationSerializerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new fi.e(Reflection.getOrCreateKotlinClass(JsonFrameDurationSupport.class), new sh.b_2[0], new KSerializer[0], new Annotation[0]);
    }
}
