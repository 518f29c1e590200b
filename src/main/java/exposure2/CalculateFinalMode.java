/*
 * Singleton Usefulness marker; the picker's third choice is the lowest-center wide result in this
 * mode.
 */
package exposure2;

import scoring.Usefulness;

public final class CalculateFinalMode extends Usefulness {
    public static final CalculateFinalMode INSTANCE = new CalculateFinalMode();
}
