package app.insets;

public final class InsetsCompanion {

    /**
     * Singleton reached through Insets.Companion.
     */
    public static final InsetsCompanion INSTANCE = new InsetsCompanion();
    /**
     * Represents an empty insets object with zero insets on all sides.
     */
    public static final ZeroInsets ZERO = new ZeroInsets();
}
