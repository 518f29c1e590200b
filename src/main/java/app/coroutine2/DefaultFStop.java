/*
 * A singleton f-stop whose value is always 0.0.
 */
package app.coroutine2;

public final class DefaultFStop extends FStop {
    public static final DefaultFStop INSTANCE = new DefaultFStop();

    public DefaultFStop() {
        super();
    }

    @Override
    public final double getFstop() {
        return 0.0d;
    }
}
