/*
 * Singleton mode option named "external", shared through its INSTANCE field.
 */
package camera.capture2;

public final class ExternalCamera extends ModeOption {
    public static final ExternalCamera INSTANCE = new ExternalCamera();

    public ExternalCamera() {
        super("external");
    }
}
