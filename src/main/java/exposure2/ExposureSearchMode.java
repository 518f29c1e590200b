package exposure2;

import b9.a_2;

/**
 * Singleton marker; the picker checks it with instanceof.
 */
public final class ExposureSearchMode extends a_2 {
    public static final ExposureSearchMode INSTANCE = new ExposureSearchMode();
}
