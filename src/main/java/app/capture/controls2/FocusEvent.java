package app.capture.controls2;

/**
 * Base of the focus events that drive the exposure state of FocusController: EnabledState, and
 * FocusAreaEvent for a focus request on a rectangle.
 */
public abstract class FocusEvent {
}
