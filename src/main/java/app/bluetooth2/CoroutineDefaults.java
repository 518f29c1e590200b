package app.bluetooth2;

public abstract class CoroutineDefaults {
    /**
     * Shared default for code that needs vh.g_2, such as the timestamp taken in DiscoveredDevice.
     */
    public static final vh.g_2 defaultContext = vh.g_2.b;
}
