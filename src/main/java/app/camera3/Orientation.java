package app.camera3;

/**
 * A rotation in degrees, either in camera (sensor) space or in view space.
 */
public abstract class Orientation {
}
