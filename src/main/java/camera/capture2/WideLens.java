/*
 * Singleton lens option named "wide", shared through its INSTANCE field.
 */
package camera.capture2;

public final class WideLens extends ModeOption {
    public static final WideLens INSTANCE = new WideLens();

    public WideLens() {
        super("wide");
    }
}
