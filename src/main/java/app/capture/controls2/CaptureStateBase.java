package app.capture.controls2;

/**
 * Base of the one-off actions that the capture controls view model sends to its fragment
 * ({@link CaptureNoneObject} asks the fragment to reset the controls).
 */
public abstract class CaptureStateBase {
}
