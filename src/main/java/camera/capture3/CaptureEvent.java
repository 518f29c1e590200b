/*
 * Abstract base with no state of its own; subclasses carry each event's data.
 */
package camera.capture3;

/**
 * An event of the capture pipeline that the image channel emits to its observers (a photo taken).
 */
public abstract class CaptureEvent {
    protected CaptureEvent() {
    }
}
