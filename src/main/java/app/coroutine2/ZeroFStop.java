/*
 * A second singleton f-stop whose value is always 0.0, like DefaultFStop.
 */
package app.coroutine2;

public final class ZeroFStop extends FStop {
    public static final ZeroFStop INSTANCE = new ZeroFStop();

    public ZeroFStop() {
        super();
    }

    @Override
    public final double getFstop() {
        return 0.0d;
    }
}
