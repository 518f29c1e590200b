/*
 * Holds the shared monotonic time source that stamps discovered devices.
 */
package app.bluetooth2;

public abstract class CoroutineDefaults {
    public static final kotlin.time.TimeSource defaultContext = kotlin.time.TimeSource.Monotonic.INSTANCE;
}
