package camera;

/**
 * Outcome of configuring a capture session on an opened device: configured or unconfigured.
 */
public abstract class SessionState {
}
