package com.renrirel.capture.calibration.repository.source;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import lh.v_2;

public final class FrameDurationSerializerProvider extends lh.j_2 implements kh.a_2 {
    public static final FrameDurationSerializerProvider INSTANCE = new FrameDurationSerializerProvider();

    public FrameDurationSerializerProvider() {
        super(0);
    }

    /**
     * Builds the serializer for the abstract base with no subclasses registered.
     */
    @Override
    public final Object k() {
        return new fi.e(v_2.a(JsonFrameDurationSupport.class), new sh.b_2[0], new KSerializer[0], new Annotation[0]);
    }
}
