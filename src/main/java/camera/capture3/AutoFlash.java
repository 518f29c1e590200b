/*
 * A fieldless flash setting, exposed as one shared INSTANCE.
 */
package camera.capture3;

public final class AutoFlash extends FlashSetting {
    public static final AutoFlash INSTANCE = new AutoFlash();
}
