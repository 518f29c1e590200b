/*
 * Singleton Usefulness marker; the picker's second choice is the highest-center wide result in
 * this mode.
 */
package exposure2;

import scoring.Usefulness;

public final class ExposureSearchMode extends Usefulness {
    public static final ExposureSearchMode INSTANCE = new ExposureSearchMode();
}
