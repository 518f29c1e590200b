package app.device;

/**
 * The device-name store that devices and capabilities are given; DeviceNameManager is the
 * implementation they cast to.
 */
public interface DeviceNameProvider {
}
