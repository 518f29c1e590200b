/*
 * Null checks for Java callers, passed on unchanged. The two Intrinsics methods return nothing and
 * throw when value is null, naming the parameter or expression in the message. checkNotNull
 * returns its reference, so it can be used inline.
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null checks of compiled Kotlin and Dagger code, handed on to Kotlin's Intrinsics and Dagger's
 * Preconditions.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Returns reference, or throws a NullPointerException whose message is errorMessageTemplate
     * with its %s replaced by errorMessageArg.
     */
    public static <T> T checkNotNull(T reference, String errorMessageTemplate, Object errorMessageArg) {
        return dagger.internal.Preconditions.checkNotNull(reference, errorMessageTemplate, errorMessageArg);
    }
}
