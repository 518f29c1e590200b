/*
 * Singleton mode option named "front", shared through its INSTANCE field.
 */
package camera.capture2;

public final class FrontCamera extends ModeOption {
    public static final FrontCamera INSTANCE = new FrontCamera();

    public FrontCamera() {
        super("front");
    }
}
