package events;

/**
 * Base of the app's analytics events (device connects and disconnects, camera states, photos),
 * which the event listeners receive.
 */
public abstract class BaseEnum {
}
