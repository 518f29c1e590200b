package app.camera.device2;

/**
 * State of a camera device as shown outside its manager: ready, capturing, retrying or closed.
 */
public abstract class PublicState {
}
