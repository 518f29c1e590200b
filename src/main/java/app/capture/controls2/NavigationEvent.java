package app.capture.controls2;

/**
 * Base of the navigation requests that the capture screen hands on: {@link IntentResult} carries
 * an Intent to start, {@link ResultAction} a navigation request to forward.
 */
public abstract class NavigationEvent {
}
