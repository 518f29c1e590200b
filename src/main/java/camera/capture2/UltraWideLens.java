/*
 * Singleton lens option named "ultraWide", shared through its INSTANCE field.
 */
package camera.capture2;

public final class UltraWideLens extends ModeOption {
    public static final UltraWideLens INSTANCE = new UltraWideLens();

    public UltraWideLens() {
        super("ultraWide");
    }
}
