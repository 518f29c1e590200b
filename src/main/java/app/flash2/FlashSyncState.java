package app.flash2;

/**
 * Base type of the flash sync states.
 */
public abstract class FlashSyncState {
}
