/*
 * Empty abstract base type that MessageEvent carries; the subclasses supply every field.
 */
package device.messages;

public abstract class DeviceMessage {}
