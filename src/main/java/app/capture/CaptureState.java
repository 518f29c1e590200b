package app.capture;

/**
 * Internal capture state.
 */
public enum CaptureState {
    /**
     * Lifecycle of a capture: set up, wait for flash recharge, ready, then capturing.
     */
    Initializing, Recharging, Ready, Capturing
}
