package app.devicegroups;

/**
 * The source of the automatic flash colour temperature: the colour settings of the active camera
 * session.
 */
public interface BuildRequestsContinuation {
}
