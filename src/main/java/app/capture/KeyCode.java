package app.capture;

/**
 * Codes of the keys reported in key events.
 */
public enum KeyCode {
    /**
     * Keys that can trigger a capture event.
     */
    VolumeUp, VolumeDown, Enter
}
