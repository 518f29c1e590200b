/*
 * A suspend lambda that reads one JsonCalibrationData from an InputStream through the serializer
 * field of an AssetCalibrationReader. invoke makes a fresh copy bound to the given continuation
 * and runs invokeSuspend at once. That copy wraps the stream in a buffered reader with the charset
 * from uh.a_2.a and passes the reader to holder.serializer. It returns the decoded object or
 * fails. Every Exception, including a null result, leaves as an IOException wrapping the cause,
 * thrown without being declared.
 */
package com.renrirel.capture.calibration.repository.source;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class JsonCalibrationReader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InputStream stream;
    public final AssetCalibrationReader serializerHolder;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine resumed with a failure rather than a value.
        ResultKt.throwOnFailure(result);
        try {
            InputStream input = this.stream;
            AssetCalibrationReader holder = this.serializerHolder;
            JsonCalibrationData data;
            try {
                Charset charset = uh.a_2.a;
                Reader streamReader = new InputStreamReader(input, charset);
                BufferedReader reader;
                if (streamReader instanceof BufferedReader) {
                    reader = (BufferedReader) streamReader;
                } else {
                    reader = new BufferedReader(streamReader, 8192);
                }
                try {
                    // The chained result for Reflection.typeOf(JsonCalibrationData.class) and the
                    // reader is cast to JsonCalibrationData; any other type throws
                    // ClassCastException, which the outer catch turns into an IOException.
                    data = (JsonCalibrationData) holder.serializer.a(Reflection.typeOf(JsonCalibrationData.class)).a(q8.b_2.i0(reader));
                } catch (Throwable t) {
                    // On failure the reader and the error go to qf.j_2.B before the rethrow; on
                    // success the same call is made with null.
                    qf.j_2.B(reader, t);
                    throw t;
                }
                qf.j_2.B(reader, null);
            } catch (Throwable t) {
                // The same pattern for the input stream; it runs after the reader's call, so the
                // reader is always handled before the stream.
                qf.j_2.B(input, t);
                throw t;
            }
            qf.j_2.B(input, null);
            // A null result becomes an IOException, which the outer catch wraps in a second
            // IOException, so callers see two layers.
            if (data == null) {
                throw new IOException("Calibration data parsing failed");
            }
            return data;
        } catch (Exception e) {
            // Errors are not Exceptions, so they skip this catch and propagate unchanged;
            // everything else is wrapped once more.
            throw sneakyThrow(new IOException(e));
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation) completion;
        // The scope argument is ignored, and the work runs on a new instance, so this instance's
        // fields only serve as a template.
        return new JsonCalibrationReader(stream, serializerHolder, continuation).invokeSuspend(Unit.INSTANCE);
    }

    public JsonCalibrationReader(InputStream stream, AssetCalibrationReader serializerHolder, Continuation completion) {
        super(2, completion);
        this.stream = stream;
        this.serializerHolder = serializerHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Ignores value and copies stream and serializerHolder into a new instance bound to
        // completion.
        return new JsonCalibrationReader(stream, serializerHolder, completion);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so thrown is rethrown as it is and the RuntimeException return
        // is never produced.
        throw (T) thrown;
    }
}
