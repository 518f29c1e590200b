package app.capture.controls2;

/**
 * The autofocus indicator's state on the capture screen: DisabledState or AfRectState.
 */
public abstract class ControlsStateBase {
}
