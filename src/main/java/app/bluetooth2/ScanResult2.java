package app.bluetooth2;

/**
 * What a BLE scan reports through the controller's events: a DiscoveredDevice or a ScanError.
 */
public abstract sealed class ScanResult2 permits DiscoveredDevice, ScanError {
}
