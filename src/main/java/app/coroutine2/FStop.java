package app.coroutine2;

/**
 * Base for aperture values; each subtype reports a double.
 */
public abstract class FStop {
    public abstract double getFstop();
}
