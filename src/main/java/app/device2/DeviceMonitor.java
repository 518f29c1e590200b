/*
 * Reads System.currentTimeMillis on each call; being wall-clock time, it can jump when the device
 * clock is changed.
 */
package app.device2;

/**
 * The wall clock that dates the flash connect and disconnect events the analytics tracker sends.
 */
public final class DeviceMonitor {

    /**
     * Milliseconds since the epoch, as the events' date fields carry them.
     */
    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
