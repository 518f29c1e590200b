/*
 * Java entry points for the checks that compiled Kotlin makes, most of them several names for one
 * Intrinsics call, plus stack-trace helpers and a bridge from a camera session's capture callbacks
 * to a flow. The check methods return nothing and throw when their value is null; the equality
 * methods return a result and never throw. mapCaptureResults keeps no state of its own: each
 * collection runs its block again and registers its own listener, so collecting twice adds two
 * listeners.
 */
package checks;

import java.util.ArrayList;
import java.util.List;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import app.camera2.CameraOperations;
import app.camera2.CaptureListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The null and equality checks that compiled Kotlin code makes, handed on to Kotlin's Intrinsics.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /**
     * Throws a NullPointerException when value is null; the overload below does the same and adds
     * a message.
     */
    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterIsNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParam(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Float.compare is used rather than ==, so NaN equals NaN and 0.0f differs from -0.0f:
     * floatsEqual(NaN, NaN) is true and floatsEqual(0.0f, -0.0f) is false; areEqualDouble below
     * keeps the same rule.
     */
    public static boolean floatsEqual(float first, float second) {
        return Float.compare(first, second) == 0;
    }

    public static boolean areEqualDouble(double first, double second) {
        return Double.compare(first, second) == 0;
    }

    /**
     * Returns exactly -1, 0 or 1 rather than any sign, e.g. compare(7, 2) is 1.
     */
    public static int compare(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    /**
     * Always throws, naming the lateinit property that was read before it was set.
     */
    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** The message of Kotlin's parameter null check, naming the method that called the checking method. */
    public static String createParameterIsNullMessage(String parameterName) {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // Math.min falls back to the deepest frame when the trace has fewer than four entries, so
        // a short trace does not index past its end.
        StackTraceElement caller = trace[Math.min(3, trace.length - 1)];
        return "Parameter specified as non-null is null: method " + caller.getClassName() + "."
                + caller.getMethodName() + ", parameter " + parameterName;
    }

    /** Drops the frames of the named class from the top of the throwable's stack trace. */
    public static <T extends Throwable> T sanitizeStackTrace(T throwable, String className) {
        StackTraceElement[] trace = throwable.getStackTrace();
        List<StackTraceElement> kept = new ArrayList<>();
        // Only a leading run of the class's frames is dropped: with frames A, A, B, A and
        // className A the result is B, A; when every frame matches, the trace becomes empty.
        int i = 0;
        while (i < trace.length && className.equals(trace[i].getClassName())) {
            i++;
        }
        for (; i < trace.length; i++) {
            kept.add(trace[i]);
        }
        // The same throwable is changed in place and returned, so a caller can write throw
        // sanitizeStackTrace(e, name).
        throwable.setStackTrace(kept.toArray(new StackTraceElement[0]));
        return throwable;
    }

    /**
     * The session's completed capture results, each passed through the mapper, as a flow: a capture
     * listener is added to the session when the flow is collected, and the flow ends when the
     * listener is told that no more results will come.
     */
    public static Flow mapCaptureResults(CameraOperations session, Function1 mapper) {
        // The block runs once per collection, and callbackFlow buffers results between the camera
        // callback thread and the collector.
        return FlowKt.callbackFlow((scope, continuation) -> {
            ProducerScope producer = (ProducerScope) scope;
            session.addCallback(new CaptureListener() {
                @Override
                public void onCaptureCompleted(CameraCaptureSession captureSession, CaptureRequest request, TotalCaptureResult result) {
                    // A result that arrives after the flow has ended is dropped.
                    if (!producer.isClosedForSend()) {
                        // offer never suspends the camera callback: when the buffer is full it
                        // returns false and that result is lost.
                        producer.offer(mapper.invoke(result));
                    }
                }

                @Override
                public void onFinished() {
                    // Closing with no cause ends the flow normally, which lets awaitClose below
                    // return.
                    producer.close(null);
                }
            });
            // awaitClose keeps the producer open until onFinished closes it or the collector
            // cancels; its block does nothing when that happens.
            return ProduceKt.awaitClose(producer, () -> Unit.INSTANCE, continuation);
        });
    }
}
