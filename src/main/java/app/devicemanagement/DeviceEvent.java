/*
 * Common base type for device events such as DeviceAdded.
 */
package app.devicemanagement;

public abstract class DeviceEvent {
}
