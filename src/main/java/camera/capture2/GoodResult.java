package camera.capture2;

/**
 * Quavatia result named "good". Use the shared INSTANCE.
 */
public final class GoodResult extends ModeOption {
    public static final GoodResult INSTANCE = new GoodResult();

    public GoodResult() {
        super("good");
    }
}
