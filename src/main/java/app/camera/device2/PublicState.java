/*
 * Base of the device states; getCaptureState reaches the capturing state without a cast and gives
 * null for every other subclass.
 */
package app.camera.device2;

/**
 * State of a camera device as shown outside its manager: ready, capturing, retrying or closed.
 */
public abstract class PublicState {

    /**
     * This state as a capturing state, or null when no session is capturing.
     */
    public final Capturing getCaptureState() {
        return this instanceof Capturing ? (Capturing) this : null;
    }
}
