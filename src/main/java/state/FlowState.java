package state;

/**
 * A device's model as the value of its model state flow; implemented by devices.DeviceModel.
 */
public interface FlowState {
}
