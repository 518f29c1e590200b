/*
 * Singleton format option named "jpeg", shared through its INSTANCE field.
 */
package camera.capture2;

public final class JpegFormat extends ModeOption {
    public static final JpegFormat INSTANCE = new JpegFormat();

    public JpegFormat() {
        super("jpeg");
    }
}
