/*
 * Singleton format option named "raw", shared through its INSTANCE field.
 */
package camera.capture2;

public final class RawFormat extends ModeOption {
    public static final RawFormat INSTANCE = new RawFormat();

    public RawFormat() {
        super("raw");
    }
}
