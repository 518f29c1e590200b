/*
 * Singleton Usefulness marker; QuavatiaResultPicker takes the first result in this mode before any
 * other.
 */
package exposure2;

import scoring.Usefulness;

public final class AdjustQuavatiaMode extends Usefulness {
    public static final AdjustQuavatiaMode INSTANCE = new AdjustQuavatiaMode();
}
