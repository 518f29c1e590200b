/*
 * A stateless singleton: every post shares INSTANCE, and the private constructor keeps it the only
 * instance.
 */
package viewmodel;

/**
 * The one-shot event by which ConnectDeviceViewModel asks its screen to connect a device.
 */
public final class ConnectDeviceEvent {
    public static final ConnectDeviceEvent INSTANCE = new ConnectDeviceEvent();

    private ConnectDeviceEvent() {
    }
}
