package exposure2;

import b9.a_2;

/**
 * Singleton marker; the picker checks it with instanceof.
 */
public final class CalculateFinalMode extends a_2 {
    public static final CalculateFinalMode INSTANCE = new CalculateFinalMode();
}
