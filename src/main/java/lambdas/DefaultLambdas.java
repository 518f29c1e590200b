/*
 * Holds shared no-argument factories; the insets one always returns the same zero-insets instance
 * rather than building a new one.
 */
package lambdas;

import app.insets.InsetsCompanion;

import kotlin.jvm.functions.Function0;

/**
 * Default-value factories of composition locals.
 */
public final class DefaultLambdas {
    /**
     * Insets of a screen that was given none: zero on every side.
     */
    public static final Function0 INSETS_FACTORY = () -> InsetsCompanion.ZERO;

    private DefaultLambdas() {
    }
}
