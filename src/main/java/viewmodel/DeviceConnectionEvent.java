/*
 * One shared stateless instance. The private constructor means INSTANCE is the only
 * DeviceConnectionEvent that exists.
 */
package viewmodel;

/**
 * The one-shot event by which DeviceConnectionViewModel asks its screen to connect a device.
 */
public final class DeviceConnectionEvent {
    public static final DeviceConnectionEvent INSTANCE = new DeviceConnectionEvent();

    private DeviceConnectionEvent() {
    }
}
