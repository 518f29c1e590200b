package features;

/**
 * A part of the app that log messages are filed under, such as the camera or the Bluetooth
 * connection.
 */
public interface Feature {
}
