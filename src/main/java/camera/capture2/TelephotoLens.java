/*
 * Singleton lens option named "tele", shared through its INSTANCE field.
 */
package camera.capture2;

public final class TelephotoLens extends ModeOption {
    public static final TelephotoLens INSTANCE = new TelephotoLens();

    public TelephotoLens() {
        super("tele");
    }
}
