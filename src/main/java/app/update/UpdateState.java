package app.update;

/**
 * What the update check found: IdleUpdateState (nothing to offer) or UpdateInfoState (an update to
 * offer, with its info).
 */
public abstract class UpdateState {
}
