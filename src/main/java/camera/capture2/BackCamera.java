/*
 * Singleton option named "back"; ModeOption has no equals, so instances compare by reference.
 */
package camera.capture2;

public final class BackCamera extends ModeOption {
    public static final BackCamera INSTANCE = new BackCamera();

    public BackCamera() {
        super("back");
    }
}
