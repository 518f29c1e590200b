package app.coroutine2;

/**
 * Base for aperture values; each subtype reports a double.
 */
public abstract class FStop {
    public abstract double getFstop();

    /**
     * The f-stop as a double, the same as getFstop.
     */
    public final double doubleValue() {
        return getFstop();
    }
}
