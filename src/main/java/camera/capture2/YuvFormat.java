/*
 * Singleton format option named "yuv", shared through its INSTANCE field.
 */
package camera.capture2;

public final class YuvFormat extends ModeOption {
    public static final YuvFormat INSTANCE = new YuvFormat();

    public YuvFormat() {
        super("yuv");
    }
}
