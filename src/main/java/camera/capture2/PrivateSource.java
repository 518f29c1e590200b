package camera.capture2;

/**
 * Option named "private". Use the shared INSTANCE.
 */
public final class PrivateSource extends ModeOption {
    public static final PrivateSource INSTANCE = new PrivateSource();

    public PrivateSource() {
        super("private");
    }
}
