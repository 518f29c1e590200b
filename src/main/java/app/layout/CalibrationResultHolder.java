package app.layout;

import kotlin.jvm.functions.Function2;

/**
 * A chain of steps that a value is folded through, in order or in reverse (as Compose folds a
 * modifier chain).
 */
public interface CalibrationResultHolder {

    /**
     * Folds value through the steps in order, operation(accumulated, step) for each.
     */
    Object applyTo(Object value, Function2 operation);

    /**
     * Folds value through the steps in reverse order.
     */
    Object applyInverse(Object value, Function2 operation);

    /**
     * True when every step of the chain leaves a value unchanged.
     */
    boolean isIdentity();
}
